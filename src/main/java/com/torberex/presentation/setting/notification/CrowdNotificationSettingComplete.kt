/*
 * Passes the whole settings object from a finished crowd-notification update to the view model's
 * applyCrowdSettings.
 */
package com.torberex.presentation.setting.notification

import settings.NotificationSettings

class CrowdNotificationSettingComplete(
    private val viewModel: NotificationSettingsViewModel
) : (NotificationSettings) -> Unit {

    override fun invoke(result: NotificationSettings) =
        with(viewModel) {
            applyCrowdSettings(result)
        }
}
