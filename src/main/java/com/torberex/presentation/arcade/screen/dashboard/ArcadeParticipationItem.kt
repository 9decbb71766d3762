/*
 * Lazy list item content that shows ArcadeParticipation for a loaded dashboard, reading only the
 * user statistics from its state.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torberex.presentation.arcade.screen.dashboard.component.ArcadeParticipation

private class ArcadeParticipationItem(
    private val state: ArcadeDashboardState.Success
) {
    @Composable
    fun LazyItemScope.Content() {
        ArcadeParticipation(userStatisticsInfo = state.arcadeDashboardInfo.userStatistics)
    }
}
