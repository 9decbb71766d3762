/*
 * Replaces whatever state is current with the Loading state.
 */
package com.torberex.presentation.store.purchase

internal object LoadingStateReducer : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return StorePurchaseState.Loading
    }
}
