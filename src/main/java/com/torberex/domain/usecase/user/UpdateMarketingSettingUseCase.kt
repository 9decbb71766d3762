/*
 * Sends the user's marketing notification choices to the repository and emits the updated settings
 * as one value. Each time the flow is collected, it looks up the current user, makes one
 * repository call and emits the result.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateMarketingSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateMarketingSettingUseCase.Params, UserNotificationSettingEntities>(ioDispatcher) {

    override fun execute(params: Params): Flow<UserNotificationSettingEntities> = flow {
        // When there is no current user, the id falls back to -1 and the update is still sent.
        val userId = userRepository.getMe()?.id ?: -1L
        val result = userRepository.updateMarketingNotificationSetting(
            userId,
            params.enableEvent,
            params.enablePush,
            params.allowPersonalInfo
        )
        emit(result)
    }

    /**
     * Each flag defaults to null, so callers may pass only some of them, and the nulls go to the
     * repository as they are.
     */
    data class Params(
        val enableEvent: Boolean? = null,
        val enablePush: Boolean? = null,
        val allowPersonalInfo: Boolean? = null
    )
}
