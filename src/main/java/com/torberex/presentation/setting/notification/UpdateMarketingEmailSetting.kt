/*
 * Sends the email marketing consent through marketingUseCase. The callback also receives checked,
 * so the confirmation text matches the request.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateMarketingSettingUseCase.MarketingSettingParams

internal suspend fun NotificationSettingsViewModel.updateMarketingEmailSetting(
    checked: Boolean
) = marketingUseCase.execute(
    MarketingSettingParams(checked)
).handleResult(
    onComplete = MarketingEmailSettingComplete(this, checked)
)
