/*
 * Reducer that updates only the enabled flag of the proSms section in currentStateIf from saved
 * settings; the section's other fields keep their loaded values.
 */
package com.torberex.presentation.setting.notification

import settings.ProSmsSettings

private class ReduceProSmsSettingState(
    private val currentStateIf: NotificationSettingsState.Loaded,
    private val setting: ProSmsSettings
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState =
        currentStateIf.copy(
            proSms = currentStateIf.proSms.copy(
                enabled = setting.enabled
            )
        )
}
