/*
 * Lazy list item content that shows one feed entry, picked by index, as a FeedCard with the shared
 * intent callback.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import com.torberex.presentation.arcade.screen.dashboard.component.FeedCard

private class FeedCardItem(
    private val items: List<ArcadeDashboardFeed>,
    private val uiAction: (ArcadeDashboardIntent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or this lookup throws.
        FeedCard(
            feedCardInfo = items[index],
            uiAction = uiAction
        )
    }
}
