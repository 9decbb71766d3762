/*
 * Emits the current user's badge list once. The user id is looked up with getMe, and the list is
 * fetched from UserRepository for that id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.BadgeStatisticsEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserBadgeListUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<BadgeStatisticsEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<BadgeStatisticsEntity>> = flow {
        val userInfo = userRepository.getMe()
        // If getMe returns null, -1 is passed as the id. The badge request still runs instead of
        // the flow failing.
        val meId = userInfo?.id ?: -1L
        emit(userRepository.getUserBadgeList(meId))
    }
}
