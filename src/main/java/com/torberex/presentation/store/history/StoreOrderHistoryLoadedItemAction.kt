/*
 * A callback that accepts a StorePurchasedItem, ignores it and returns Unit.
 */
package com.torberex.presentation.store.history

import com.torberex.presentation.store.model.StorePurchasedItem

private object StoreOrderHistoryLoadedItemAction : (StorePurchasedItem) -> Unit {
    override fun invoke(item: StorePurchasedItem) = Unit
}
