package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

// Resolves the lazy list key of the item at the given index.
internal class ItemKeyAt(
    private val key: (ArcadeDashboardFeed) -> Any?,
    private val items: List<ArcadeDashboardFeed>
) : (Int) -> Any? {

    /**
     * An index outside items throws; key sees only the feed, never the index.
     */
    override fun invoke(
        index: Int
    ): Any? = key(items[index])
}
