package com.torberex.presentation.store.purchase

class StartLoadingState(
    private val loadedState: StorePurchaseState.Loaded,
) : (StorePurchaseState) -> StorePurchaseState {
    /**
     * Ignores the incoming state and always returns the captured snapshot with isLoading true.
     */
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loadedState.copy(isLoading = true)
    }
}
