/*
 * Copies the etiquette flag and its start and end values from the restriction setting into the
 * push section, leaving enablePush untouched; the copy is made from the captured success snapshot,
 * not from currentState.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.NotificationRestrictionSetting

class PushEtiquetteTimeReducer(
    private val success: NotificationSettingsState.Success,
    private val setting: NotificationRestrictionSetting
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        return success.copy(
            pushUiState = success.pushUiState.copy(
                enableEtiquette = setting.enableEtiquette,
                start = setting.start,
                end = setting.end
            )
        )
    }
}
