package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

// Resolves the lazy list content type of the item at the given index.
internal class ItemContentTypeAt(
    private val contentType: (ArcadeDashboardFeed) -> Any?,
    private val items: List<ArcadeDashboardFeed>
) : (Int) -> Any? {

    /**
     * An index outside items throws before contentType runs; contentType receives only the feed.
     */
    override fun invoke(
        index: Int
    ): Any? {
        return contentType(items[index])
    }
}
