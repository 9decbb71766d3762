/*
 * A function object that does nothing when invoked, for any () -> Unit slot.
 */
package com.torberex.presentation.store.orderdetail

internal object StoreOrderDetailLoadedNoOp : () -> Unit {
    override fun invoke() {
    }
}
