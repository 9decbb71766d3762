/*
 * Rebuilds the lite-request section of a Success state from a crowd notification setting. The
 * crowd enabled flag drives three things together: the notification switch, the native language
 * row and every using-language row. The result is a copy of the captured success snapshot, and
 * currentState is not read.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.UserNotificationSetting

class CrowdNotificationReducer(
    private val setting: UserNotificationSetting,
    private val success: NotificationSettingsState.Success
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        val enabledCrowd = setting.crowd.isEnabled
        val nativeLanguageUiState = success.liteRequestUiState.nativeLanguageUiState.copy(
            isEnabled = enabledCrowd
        )
        // Each row is rebuilt and takes the same crowd enabled flag.
        val usingLanguages = setting.crowd.usingLanguages.map { usingLanguage ->
            usingLanguage.toUiModel(isEnabledUsingLanguages = enabledCrowd)
        }
        return success.copy(
            liteRequestUiState = success.liteRequestUiState.copy(
                notificationEnabled = enabledCrowd,
                usingLanguages = usingLanguages,
                nativeLanguageUiState = nativeLanguageUiState
            )
        )
    }
}
