/*
 * Replaces whatever state is current with the Error state.
 */
package com.torberex.presentation.store.purchase

internal object ErrorStateReducer : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return StorePurchaseState.Error
    }
}
