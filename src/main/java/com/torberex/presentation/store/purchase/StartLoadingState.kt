package com.torberex.presentation.store.purchase

class StartLoadingState(
    private val loadedState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * Ignores the incoming state and always returns the captured snapshot with inOnPurchasing true.
     */
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loadedState.copy(inOnPurchasing = true)
    }
}
