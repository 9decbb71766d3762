/*
 * Sends the pro SMS toggle to its use case; the handleResult block applies the receiver's proSms
 * through applyProSms.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateProSmsSettingUseCase.ProSmsSettingParams

class UpdateProSmsSettingAction(
    private val checked: Boolean,
    private val model: NotificationSettingsViewModel
) {
    suspend fun execute() {
        model.handleResult(
            model.proSmsUseCase.execute(
                ProSmsSettingParams(checked)
            )
        ) { model.applyProSms(proSms) }
    }
}
