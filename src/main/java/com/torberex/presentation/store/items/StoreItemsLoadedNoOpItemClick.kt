/*
 * A private function object that takes a StoreItem and ignores it.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.store.model.StoreItem

private object StoreItemsLoadedNoOpItemClick : (StoreItem) -> Unit {
    override fun invoke(item: StoreItem) = Unit
}
