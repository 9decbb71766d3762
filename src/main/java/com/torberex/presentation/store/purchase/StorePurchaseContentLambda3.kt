/*
 * Stateless no-op callback with no arguments that does nothing when invoked.
 */
package com.torberex.presentation.store.purchase

internal object StorePurchaseContentLambda3 : Function0<Unit> {
    override fun invoke() = Unit
}
