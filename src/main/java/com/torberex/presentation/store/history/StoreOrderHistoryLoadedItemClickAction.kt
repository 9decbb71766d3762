/*
 * Binds one item to an item-click callback, giving a no-argument action that passes that item on.
 */
package com.torberex.presentation.store.history

import com.torberex.presentation.store.model.StorePurchasedItem

private class StoreOrderHistoryLoadedItemClickAction(
    private val onItemClick: (StorePurchasedItem) -> Unit,
    private val item: StorePurchasedItem,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
