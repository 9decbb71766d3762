/*
 * On a finished marketing push update, applies the returned agreement to the view model and then
 * shows the push confirmation text.
 */
package com.torberex.presentation.setting.notification

import settings.NotificationSettings

class MarketingPushSettingComplete(
    private val viewModel: NotificationSettingsViewModel,
    private val checked: Boolean
) : (NotificationSettings) -> Unit {

    override fun invoke(result: NotificationSettings) =
        with(viewModel) {
            applyMarketingAgreement(result.marketingAgreement)
            // The text follows the requested checked flag, not result.marketingAgreement.
            showMessage(MarketingPushMessage(checked))
        }
}
