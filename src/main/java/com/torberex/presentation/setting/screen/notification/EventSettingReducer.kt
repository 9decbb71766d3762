package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.MarketingNotificationSetting

class EventSettingReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: MarketingNotificationSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * Only enableEvent changes; every other field comes from currentState when it is Success, else
     * from the captured success snapshot.
     */
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        val state = currentState as? NotificationSettingsState.Success ?: success
        return state.copy(
            eventUiState = state.eventUiState.copy(
                enableEvent = setting.enableEvent
            )
        )
    }
}
