/*
 * Declares the one-off effects the notification settings screen emits, each carrying only the data
 * its UI needs to react.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.mvi.ViewEffect

sealed interface NotificationSettingsEffect: ViewEffect {

    data class ShowTimePicker(val startTime: Int, val endTime: Int): NotificationSettingsEffect

    data object NavigateToAddUsingLanguage: NotificationSettingsEffect

    /**
     * The current selection is sent with the full option list, both as strings.
     */
    data class ShowDailyLimitSelector(
        val dailyLimitList: List<String>,
        val currentSelectLimit: String
    ): NotificationSettingsEffect

    data class ShowMarketingSnackbar(val title: String, val message: String): NotificationSettingsEffect
}
