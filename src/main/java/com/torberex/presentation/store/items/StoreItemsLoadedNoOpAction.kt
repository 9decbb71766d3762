/*
 * A private function object that takes no arguments and does nothing.
 */
package com.torberex.presentation.store.items

private object StoreItemsLoadedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
