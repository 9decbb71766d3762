/*
 * Reducer that copies the saved etiquette flag and start and end times into the etiquette section
 * of currentStateIf; limit and limits stay as they were.
 */
package com.torberex.presentation.setting.notification

import settings.EtiquetteSettings

private class ReduceNotificationEtiquetteTime(
    private val currentStateIf: NotificationSettingsState.Loaded,
    private val setting: EtiquetteSettings
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * The state argument is unused.
     */
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState =
        currentStateIf.copy(
            etiquette = currentStateIf.etiquette.copy(
                enabled = setting.enabled,
                startTime = setting.startTime,
                endTime = setting.endTime
            )
        )
}
