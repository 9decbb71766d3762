/*
 * Emits the current user's crowd statistics once. The user id is read through getMe, and the
 * statistics are fetched from UserRepository for that id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.CrowdStatisticsEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserCrowdStatsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CrowdStatisticsEntity>(ioDispatcher) {

    override fun execute(params: Unit): Flow<CrowdStatisticsEntity> = flow {
        val userInfo = userRepository.getMe()
        // A null user gives the id -1. The statistics request is still made rather than stopping
        // here.
        val meId = userInfo?.id ?: -1L
        emit(userRepository.getUserCrowdStats(meId))
    }
}
