package com.torberex.presentation.store.purchase

class StopLoadingState(
    private val loadedState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * Ignores the incoming state and always returns the captured snapshot with inOnPurchasing false.
     */
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loadedState.copy(inOnPurchasing = false)
    }
}
