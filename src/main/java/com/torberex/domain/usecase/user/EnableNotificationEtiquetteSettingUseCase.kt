/*
 * Turns the notification etiquette time setting on or off for the current user and emits the
 * updated settings that the repository returns.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class EnableNotificationEtiquetteSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) :
    FlowUseCase<Boolean, UserNotificationSettingEntities>(ioDispatcher) {

    public override fun execute(params: Boolean): Flow<UserNotificationSettingEntities> {
        return flow {
            // When getMe returns null, -1 is sent as the user id.
            val id = userRepository.getMe()?.id ?: -1L
            // True sends start "22" and end "08"; false sends start "24" and end "00".
            val (start, end) = if (params) {
                "22" to "08"
            } else {
                "24" to "00"
            }
            emit(userRepository.updateNotificationEtiquetteTimeSetting(id, start, end))
        }
    }
}
