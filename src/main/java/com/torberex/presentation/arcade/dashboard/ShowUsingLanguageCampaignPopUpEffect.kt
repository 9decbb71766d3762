/*
 * Produces an effect that shows the language campaign popup, taking the popup from the loaded
 * stats and tagging it with the call site that asked for it.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.arcade.dashboard.ArcadeDashboardEffect.ShowUsingLanguageCampaignPopUp.CallSite

internal class ShowUsingLanguageCampaignPopUpEffect(
    private val currentState: ArcadeDashboardState.Loaded,
    private val callSite: CallSite
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        return ArcadeDashboardEffect.ShowUsingLanguageCampaignPopUp(
            campaignPopup = currentState.stats.campaign,
            callSite = callSite
        )
    }
}
