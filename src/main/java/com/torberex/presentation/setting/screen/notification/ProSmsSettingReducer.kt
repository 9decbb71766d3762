/*
 * Updates only the SMS switch of the pro section and keeps the phone number and calling code; the
 * copy is made from the captured success snapshot, not from currentState.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.ProNotificationSetting

class ProSmsSettingReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: ProNotificationSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        return success.copy(
            proUiState = success.proUiState.copy(
                enableSMS = setting.enableSMS
            )
        )
    }
}
