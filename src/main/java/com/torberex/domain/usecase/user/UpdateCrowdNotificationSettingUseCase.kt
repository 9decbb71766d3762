/*
 * Sets the crowd notification flag for the user returned by getMe and emits the settings the
 * repository returns; the id is looked up again on each collection.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UpdateCrowdNotificationSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Boolean, UserNotificationSettingEntities>(ioDispatcher) {
    override fun execute(params: Boolean): Flow<UserNotificationSettingEntities> = flow {
        val myInfo = userRepository.getMe()
        // A null getMe result yields id -1L, which is still passed to the repository.
        val id = myInfo?.id ?: -1L

        emit(
            userRepository.updateCrowdNotificationSetting(id, params)
        )
    }
}
