/*
 * Emits the notification settings that the repository holds for the current user, as a flow with
 * one value, after first resolving that user through getMe.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserNotificationSettingsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, UserNotificationSettingEntities>(ioDispatcher) {

    /**
     * Each collection repeats getMe and then getNotificationSettings in that order; an exception
     * from either reaches the collector.
     */
    override fun execute(params: Unit): Flow<UserNotificationSettingEntities> = flow {
        // -1 when no signed-in user is known
        val userId = userRepository.getMe()?.id ?: -1L
        // With no signed-in user the request still goes out with id -1.
        emit(userRepository.getNotificationSettings(userId))
    }
}
