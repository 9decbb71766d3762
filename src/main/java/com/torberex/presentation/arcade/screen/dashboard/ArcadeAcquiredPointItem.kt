/*
 * Lazy list item content for a loaded dashboard that shows ArcadeAcquiredPoint, passing the
 * tooltip visibility, layout direction flag and intent callback through unchanged.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torberex.presentation.arcade.screen.dashboard.component.ArcadeAcquiredPoint

private class ArcadeAcquiredPointItem(
    private val state: ArcadeDashboardState.Success,
    private val isPointTooltipVisible: Boolean,
    private val isRtl: Boolean,
    private val uiAction: (ArcadeDashboardIntent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Of the whole state, only the user statistics are read here.
        ArcadeAcquiredPoint(
            userStatisticsInfo = state.arcadeDashboardInfo.userStatistics,
            isPointTooltipVisible = isPointTooltipVisible,
            isRtl = isRtl,
            uiAction = uiAction
        )
    }
}
