/*
 * Passes the start and end strings unchanged to the etiquette-time use case, then hands its result
 * to handleResult with a block that applies the receiver's etiquetteTime to the view model.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateNotificationEtiquetteTimeSettingUseCase

class UpdateNotificationEtiquetteTimeSettingAction(
    private val start: String,
    private val end: String,
    private val model: NotificationSettingsViewModel
) {
    suspend fun execute() {
        model.handleResult(
            model.etiquetteTimeUseCase.execute(
                UpdateNotificationEtiquetteTimeSettingUseCase.EtiquetteTimeParams(
                    start = start,
                    end = end
                )
            )
        ) { model.applyEtiquetteTime(etiquetteTime) }
    }
}
