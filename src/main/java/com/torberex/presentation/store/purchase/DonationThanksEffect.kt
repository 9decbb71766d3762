package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

/**
 * Builds the thanks screen from the donor name and the captured state's product name and point
 * total.
 */
class DonationThanksEffect(
    private val input: InputStateHolder,
    private val loadedState: StorePurchaseState.Loaded,
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        // Only user input holders carry a name; others fall back to an empty one
        return StorePurchaseEffect.NavigateToDonationThanks(
            (input as? InputStateHolder.UserInputStateHolder)?.name ?: "",
            loadedState.itemInfo.productName,
            loadedState.purchaseInfo.totalPriceByPoint
        )
    }
}
