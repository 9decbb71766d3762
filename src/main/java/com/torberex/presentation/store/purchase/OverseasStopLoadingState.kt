package com.torberex.presentation.store.purchase

class OverseasStopLoadingState(
    private val loadedState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * Ignores the incoming state and returns the captured snapshot with isLoading false.
     */
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loadedState.copy(isLoading = false)
    }
}
