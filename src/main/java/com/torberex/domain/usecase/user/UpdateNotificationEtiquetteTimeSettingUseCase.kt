/*
 * Checks a start hour and an end hour, then saves them as the user's notification etiquette time
 * and emits the updated settings. The check runs inside the flow, so a bad value throws only when
 * the flow is collected, before any repository call.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateNotificationEtiquetteTimeSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateNotificationEtiquetteTimeSettingUseCase.Params, UserNotificationSettingEntities>(ioDispatcher) {

    override fun execute(params: Params): Flow<UserNotificationSettingEntities> = flow {
        val userId = userRepository.getMe()?.id ?: -1L

        val regex = Regex(REGEX_HOURS_24)

        // Both strings must be a whole hour of one or two digits from 0 to 24. For example, "7",
        // "07" and "24" pass, while "25" or "07:00" throw IllegalArgumentException.
        require(regex.matches(params.end) && regex.matches(params.start)) {
            "params should be 24 hours format"
        }

        val result = userRepository.updateNotificationEtiquetteTimeSetting(
            userId,
            params.start,
            params.end
        )

        emit(result)
    }

    data class Params(val start: String, val end: String)

    companion object {
        private const val REGEX_HOURS_24 = "^(2[0-4]|[01]?[0-9])\$"
    }
}
