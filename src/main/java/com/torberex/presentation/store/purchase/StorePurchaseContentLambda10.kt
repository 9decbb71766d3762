/*
 * Stateless no-op callback that accepts an Int and ignores it.
 */
package com.torberex.presentation.store.purchase

internal object StorePurchaseContentLambda10 : Function1<Int, Unit> {
    override fun invoke(p1: Int) = Unit
}
