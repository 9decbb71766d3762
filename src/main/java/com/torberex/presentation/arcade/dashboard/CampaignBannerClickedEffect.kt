/*
 * Builds a campaign banner effect carrying the clicked banner's link whenever it is invoked.
 */
package com.torberex.presentation.arcade.dashboard

import arcade.BannerAction

internal class CampaignBannerClickedEffect(
    private val action: BannerAction
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        // Throws ClassCastException unless action is a Campaign; the cast also lets its link be
        // read.
        action as BannerAction.Campaign
        return ArcadeDashboardEffect.CampaignBannerEffect(action.link)
    }
}
