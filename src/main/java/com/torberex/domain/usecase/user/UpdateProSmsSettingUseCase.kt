/*
 * Turns the pro SMS setting on or off for the current user and emits the notification settings
 * that the repository returns.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProSmsSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Boolean, UserNotificationSettingEntities>(ioDispatcher) {
    override fun execute(params: Boolean): Flow<UserNotificationSettingEntities> = flow {
        val myInfo = userRepository.getMe()
        emit(
            userRepository.updateProSmsSetting(
                userId = myInfo?.id ?: -1L,
                enable = params
            )
        )
    }
}
