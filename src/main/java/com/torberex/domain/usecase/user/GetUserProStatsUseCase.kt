/*
 * Emits the current user's pro statistics as a single-value flow. It reads the current user
 * through the repository's default getMe, then fetches statistics for that user's id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserProStatsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ProStatisticsEntity>(ioDispatcher) {

    override fun execute(params: Unit): Flow<ProStatisticsEntity> {
        return flow {
            val meInfo = userRepository.getMe()
            // With no current user, -1 is used and the statistics request still goes out.
            // GetUserPrivateInfoByFlowUseCase emits nothing in that case.
            val userId = meInfo?.id ?: -1L
            val proStatistics = userRepository.getUserProStats(userId = userId)
            emit(proStatistics)
        }
    }
}
