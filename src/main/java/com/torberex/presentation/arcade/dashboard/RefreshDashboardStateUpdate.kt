/*
 * Replaces whatever state exists with a fresh loaded state built from fetched dashboard data.
 */
package com.torberex.presentation.arcade.dashboard

import arcade.DashboardData

internal class RefreshDashboardStateUpdate(
    private val dashboard: DashboardData
) : (ArcadeDashboardState) -> ArcadeDashboardState {

    /**
     * The incoming state is ignored, so no part of the previous state carries over into the new
     * one.
     */
    override fun invoke(state: ArcadeDashboardState): ArcadeDashboardState {
        return ArcadeDashboardState.Loaded(
            user = DashboardUserMapper.map(dashboard.user),
            languages = dashboard.languages,
            banners = dashboard.banners,
            stats = dashboard.stats,
            languageSelectionInfo = dashboard.languageSelection.info
        )
    }
}
