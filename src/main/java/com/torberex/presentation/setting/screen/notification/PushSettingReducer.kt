/*
 * Applies a new push switch to the push section and keeps the lite-request notification switch
 * consistent with it.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.MarketingNotificationSetting

class PushSettingReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: MarketingNotificationSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        // Falls back to the captured snapshot when the current state is not Success.
        val state = currentState as? NotificationSettingsState.Success ?: success
        val pushUiState = state.pushUiState.copy(
            enablePush = setting.enablePush
        )
        // Turning push off forces notificationEnabled to false; turning it on keeps the old value,
        // so false stays false.
        val liteRequestUiState = state.liteRequestUiState.copy(
            notificationEnabled = if (setting.enablePush) state.liteRequestUiState.notificationEnabled else false
        )
        return state.copy(pushUiState = pushUiState, liteRequestUiState = liteRequestUiState)
    }
}
