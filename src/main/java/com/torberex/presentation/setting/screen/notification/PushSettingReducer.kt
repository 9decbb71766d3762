package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.MarketingNotificationSetting

class PushSettingReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: MarketingNotificationSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        val pushUiState = success.pushUiState.copy(
            enablePush = setting.enablePush
        )
        // Turning push off forces notificationEnabled to false; turning it on only keeps the
        // current value, so push off then on leaves it false.
        val liteRequestUiState = success.liteRequestUiState.copy(
            notificationEnabled = if (setting.enablePush) success.liteRequestUiState.notificationEnabled else false
        )
        return success.copy(pushUiState = pushUiState, liteRequestUiState = liteRequestUiState)
    }
}
