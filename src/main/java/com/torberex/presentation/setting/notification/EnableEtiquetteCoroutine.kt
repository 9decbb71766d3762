/*
 * Sends the etiquette toggle to the view model's use case, then passes the result to
 * EnableEtiquetteOnComplete, which refreshes the view model from the saved settings.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.EnableNotificationEtiquetteSettingUseCase

private class EnableEtiquetteCoroutine(
    private val checked: Boolean,
    private val viewModel: NotificationSettingsViewModel
) {
    suspend fun run() {
        val result = viewModel.enableNotificationEtiquetteSettingUseCase.execute(
            EnableNotificationEtiquetteSettingUseCase.Params(checked)
        )
        // The result handler is a member extension of the view model.
        with(viewModel) {
            result.onComplete(block = EnableEtiquetteOnComplete(viewModel))
        }
    }
}
