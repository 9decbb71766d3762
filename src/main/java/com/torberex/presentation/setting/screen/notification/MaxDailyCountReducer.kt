/*
 * Stores the chosen daily limit as its enum ordinal. The ordinal is the index into
 * dailyMaxCountTextList, which is built from DailyNotificationLimit.entries in the same order, so
 * the third entry is stored as 2.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.NotificationRestrictionSetting

class MaxDailyCountReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: NotificationRestrictionSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        return success.copy(
            liteRequestUiState = success.liteRequestUiState.copy(
                dailyMaxCount = setting.dailyMaxCount.ordinal
            )
        )
    }
}
