/*
 * Builds a price request for the chosen quantity of the loaded product and hands each emitted
 * result to a PurchasePriceCollector bound to the same loaded state.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.usecase.store.GetPurchasePriceUseCase
import com.torberex.domain.util.asResult

internal suspend fun StorePurchaseViewModel.collectPurchasePrice(
    quantity: Int,
    loaded: StorePurchaseState.Loaded,
) {
    // A quantity below 1 throws IllegalArgumentException before any request is made.
    require(quantity >= 1)
    val params = GetPurchasePriceUseCase.Params(
        productId = loaded.itemInfo.productId,
        quantity = quantity
    )

    getPurchasePriceUseCase(params).asResult()
        .collect(PurchasePriceCollector(this, loaded))
}
