/*
 * Changes the daily notification limit for the user returned by getMe and emits the updated
 * settings from the repository, looking up the id each time the flow is collected.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UpdateDailyNotificationLimitUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, UserNotificationSettingEntities>(ioDispatcher) {
    override fun execute(params: Int): Flow<UserNotificationSettingEntities> = flow {
        // A null user maps to id -1L, so params 5 then becomes updateDailyNotificationLimit(-1L,
        // 5).
        val userNotificationSetting = userRepository
            .getMe()
            .let { it?.id ?: -1L }
            .let { userRepository.updateDailyNotificationLimit(it, params) }

        emit(userNotificationSetting)
    }
}
