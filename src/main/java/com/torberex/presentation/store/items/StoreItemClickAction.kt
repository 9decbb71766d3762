/*
 * Binds one StoreItem to a click callback, so it can be passed as a no-argument action that
 * forwards that item.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.store.model.StoreItem

private class StoreItemClickAction(
    private val onItemClick: (StoreItem) -> Unit,
    private val item: StoreItem
) : () -> Unit {

    override fun invoke() {
        onItemClick(item)
    }
}
