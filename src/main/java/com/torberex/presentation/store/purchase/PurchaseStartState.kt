/*
 * A state reducer that marks a purchase in progress by setting inOnPurchasing on a copy of the
 * captured loaded state.
 */
package com.torberex.presentation.store.purchase

internal class PurchaseStartState(
    private val loaded: StorePurchaseState.Loaded
) :
    (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            inOnPurchasing = true
        )
    }
}
