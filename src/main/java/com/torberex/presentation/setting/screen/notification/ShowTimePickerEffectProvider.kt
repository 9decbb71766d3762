/*
 * Builds the time picker effect from the snapshot's push start and end values, each converted with
 * toInt().
 */
package com.torberex.presentation.setting.screen.notification

class ShowTimePickerEffectProvider(
    private val success: NotificationSettingsState.Success,
) : () -> NotificationSettingsEffect {
    override fun invoke() = NotificationSettingsEffect.ShowTimePicker(
        success.pushUiState.start.toInt(),
        success.pushUiState.end.toInt()
    )
}
