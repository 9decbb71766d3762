/*
 * Runs one domestic purchase by calling the use case with the product id and form, then collecting
 * its ApiResult flow.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.usecase.store.PurchaseItemUseCase
import com.torberex.domain.util.asResult
import com.torberex.presentation.store.purchase.ui.InputStateHolder

import kotlinx.coroutines.flow.onEach

class PurchaseJob(
    private val loadedState: StorePurchaseState.Loaded,
    private val form: Map<String, String>,
    private val model: StorePurchaseViewModel,
    private val input: InputStateHolder,
) {
    suspend operator fun invoke() {
        model.purchaseItemUseCase(
            PurchaseItemUseCase.Params(loadedState.itemInfo.productId, form)
        ).asResult()
            .onEach { LoadingEffectUpdater(model)(it) }
            .collect(PurchaseResultCollector(model, loadedState, input))
    }
}
