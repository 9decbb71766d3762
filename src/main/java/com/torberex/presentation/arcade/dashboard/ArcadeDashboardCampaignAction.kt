/*
 * When invoked, leaves the campaign dialog for the UsingLanguageSetting deep link through the
 * navigateTo extension.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.common.ext.navigateTo
import deeplink.DeepLink

internal class ArcadeDashboardCampaignAction(private val dialog: UsingLanguageCampaignDialog) :
    Function0<Unit> {

    @Override
    public override fun invoke() {
        dialog.navigateTo(DeepLink.UsingLanguageSetting);
    }

}
