/*
 * Reducer that puts the saved daily limit into the etiquette section of currentStateIf.
 */
package com.torberex.presentation.setting.notification

import settings.EtiquetteSettings

private class ReduceMaxDailyCount(
    private val currentStateIf: NotificationSettingsState.Loaded,
    private val setting: EtiquetteSettings
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * The limit is stored as its enum ordinal, the same form RequestSettings uses.
     */
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState =
        currentStateIf.copy(
            etiquette = currentStateIf.etiquette.copy(
                limit = setting.limit.ordinal
            )
        )
}
