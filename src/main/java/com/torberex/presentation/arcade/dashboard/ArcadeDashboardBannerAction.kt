/*
 * Forwards a tapped banner to the dashboard as a BannerClicked intent, passing the banner along
 * unchanged.
 */
package com.torberex.presentation.arcade.dashboard

import arcade.Banner

internal class ArcadeDashboardBannerAction(private val dashboard: ArcadeDashboard) : Function1<Banner, Unit> {
    @Override
    public override fun invoke(banner: Banner) {
        dashboard.sendIntent(AccountInfoState.BannerClicked(banner))
    }
}
