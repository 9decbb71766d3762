/*
 * Reducer handed to setState after a successful personal-info request; it merges the response's
 * allowPersonalInfo value into the screen's Success state.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.setting.model.toUiModel

class PersonalInfoSuccessStateReducer(
    private val success: NotificationSettingsState.Success,
    private val apiResult: ApiResult<UserNotificationSettingEntities>
) :
    (NotificationSettingsState) -> NotificationSettingsState {

    override fun invoke(prevState: NotificationSettingsState): NotificationSettingsState {
        // Precondition: the reducer must be built from an ApiResult.Success, otherwise this cast
        // throws.
        val result = (apiResult as ApiResult.Success).data

        // The whole response is mapped to the UI model, though only its marketing section is read
        // below.
        val setting = result.toUiModel()
        // Built from prevState when it is Success, else from the Success captured at
        // construction; only allowPersonalInfo changes.
        val base = prevState as? NotificationSettingsState.Success ?: success
        return base.copy(
            personalUiState = base.personalUiState.copy(
                allowPersonalInfo = setting.marketing.allowPersonalInfo
            )
        )
    }
}
