/*
 * Copies the computed shipping cost and total, both in points, into the purchase details.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.PurchasePriceEntity

internal class PurchasePriceStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val price: PurchasePriceEntity
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        // Only these two fields change. The quantity, option and other purchase details come from
        // the captured snapshot.
        return loaded.copy(
            purchaseInfo = loaded.purchaseInfo.copy(
                shippingPriceByPoint = price.shippingCostByPoint,
                totalPriceByPoint = price.totalByPoint
            )
        )
    }
}
