package com.torberex.presentation.store.purchase

class OverseasStopLoadingState(
    private val loadedState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * Ignores the incoming state and returns the captured snapshot with inOnPurchasing false.
     */
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loadedState.copy(inOnPurchasing = false)
    }
}
