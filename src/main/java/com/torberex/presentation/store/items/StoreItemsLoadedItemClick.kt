/*
 * Click handler for loaded store items that ignores the clicked item.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.store.model.StoreItem

private object StoreItemsLoadedItemClick : (StoreItem) -> Unit {

    override fun invoke(item: StoreItem) {}
}
