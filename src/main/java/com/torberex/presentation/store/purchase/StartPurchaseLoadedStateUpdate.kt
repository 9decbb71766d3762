/*
 * Reducer that ignores its argument and returns the captured Loaded state with hasPurchaseTried
 * set true.
 */
package com.torberex.presentation.store.purchase

internal class StartPurchaseLoadedStateUpdate(
    private val currentState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return currentState.copy(
            hasPurchaseTried = true
        )
    }
}
