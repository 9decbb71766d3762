/*
 * No-argument callback for the loaded store items screen that does nothing.
 */
package com.torberex.presentation.store.items

private object StoreItemsLoadedNoOp : () -> Unit {

    override fun invoke() {}
}
