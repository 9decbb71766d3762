package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity

// Pairs the dashboard info with the flag that decides whether the arcade notice is shown.
class ArcadeDashboardInfoPairer :
    suspend (
        ArcadeDashboardInfoEntity,
        Boolean
    ) -> Pair<ArcadeDashboardInfoEntity, Boolean> {
    /**
     * Returns both inputs unchanged as a pair, so the collector can destructure them.
     */
    override suspend fun invoke(
        arcadeDashboardInfo: ArcadeDashboardInfoEntity,
        showArcadeNotice: Boolean
    ): Pair<ArcadeDashboardInfoEntity, Boolean> {
        return arcadeDashboardInfo to showArcadeNotice
    }
}
