/*
 * Effect factory that shows the purchase success screen for the item info captured in the Loaded
 * snapshot.
 */
package com.torberex.presentation.store.purchase

class PurchaseSuccessEffect(
    private val loadedState: StorePurchaseState.Loaded,
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.ShowPurchaseSuccess(loadedState.itemInfo)
    }
}
