/*
 * Key selector that uses each feed item's id as its lazy list key.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

internal object FeedIdKey : (ArcadeDashboardFeed) -> Any? {
    override fun invoke(item: ArcadeDashboardFeed): Any? {
        return item.id
    }
}
