/*
 * Completion callback for a daily-limit update. It forwards only the dailyLimit of the returned
 * settings to the view model.
 */
package com.torberex.presentation.setting.notification

import settings.NotificationSettings

class DailyLimitUpdateComplete(
    private val viewModel: NotificationSettingsViewModel
) : (NotificationSettings) -> Unit {

    override fun invoke(result: NotificationSettings) =
        with(viewModel) {
            applyDailyLimit(result.dailyLimit)
        }
}
