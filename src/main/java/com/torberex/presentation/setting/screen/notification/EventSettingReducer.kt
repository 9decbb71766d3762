package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.MarketingNotificationSetting

class EventSettingReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: MarketingNotificationSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * Ignores currentState; only enableEvent changes, every other field comes from the captured
     * success snapshot.
     */
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        return success.copy(
            eventUiState = success.eventUiState.copy(
                enableEvent = setting.enableEvent
            )
        )
    }
}
