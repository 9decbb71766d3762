/*
 * Sends the marketing push toggle to the view model's marketing use case as a params object with
 * only marketingPush set, then hands the result to handleResult with a state-updating block.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateMarketingSettingUseCase

class UpdateMarketingPushSettingAction(
    private val checked: Boolean,
    private val model: NotificationSettingsViewModel,
) {
    suspend fun execute() {
        model.handleResult(
            model.marketingSettingUseCase.execute(
                UpdateMarketingSettingUseCase.MarketingSettingParams(marketingPush = checked)
            )
        ) {
            model.update {
                copy(marketingPush = checked)
            }
            // Read after update, so the logged state already carries the new marketingPush value.
            model.setLog(model.uiState.value)
        }
    }
}
