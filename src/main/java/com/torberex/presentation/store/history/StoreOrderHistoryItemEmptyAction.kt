/*
 * A callback object whose invoke does nothing and returns Unit.
 */
package com.torberex.presentation.store.history

private object StoreOrderHistoryItemEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
