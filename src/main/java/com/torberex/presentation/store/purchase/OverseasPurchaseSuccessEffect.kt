/*
 * Effect factory for a successful overseas purchase that shows the success screen with the
 * captured item info.
 */
package com.torberex.presentation.store.purchase

class OverseasPurchaseSuccessEffect(
    private val loadedState: StorePurchaseState.Loaded,
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.ShowPurchaseSuccess(loadedState.itemInfo)
    }
}
