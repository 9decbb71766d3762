/*
 * Sets the chosen purchase quantity on the captured Loaded snapshot.
 */
package com.torberex.presentation.store.purchase

internal class QuantityStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val quantity: Int
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            purchaseInfo = loaded.purchaseInfo.copy(
                quantity = quantity
            )
        )
    }
}
