/*
 * Completion callback that passes only the etiquette part of the saved notification settings to
 * the view model's updateFromSettings.
 */
package com.torberex.presentation.setting.notification

import settings.NotificationSettings

internal class EnableEtiquetteOnComplete(
    private val viewModel: NotificationSettingsViewModel
) : (NotificationSettings) -> Unit {
    override fun invoke(settings: NotificationSettings) {
        viewModel.updateFromSettings(settings.etiquette)
    }
}
