/*
 * Submits an overseas item purchase. It builds the use-case parameters from the loaded item's
 * productId, the form fields and any intermediary bank input. It then runs the purchase flow,
 * where OverseasLoadingEffectUpdater sees each result before OverseasPurchaseResultCollector
 * handles it.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.usecase.store.PurchaseOverseasItemUseCase
import com.torberex.domain.util.asResult
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import kotlinx.coroutines.flow.onEach

class PurchaseOverseasItemAction(
    private val mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder?,
    private val loaded: StorePurchaseState.Loaded,
    private val form: Map<String, String>,
    private val viewModel: StorePurchaseViewModel
) {
    suspend fun run() {
        // When mediaryBankInfo is null, or the view model's lookup yields null, mediaryBankInfos
        // falls back to an empty list, so the params never hold null there.
        val params = PurchaseOverseasItemUseCase.Params(
            productId = loaded.itemInfo.productId,
            form = form,
            mediaryBankInfos = mediaryBankInfo?.let { viewModel.getMediaryBankInfoList(it) } ?: emptyList()
        )
        viewModel.purchaseOverSeasItemUseCase(params)
            .asResult()
            .onEach { OverseasLoadingEffectUpdater(viewModel)(it) }
            .collect(OverseasPurchaseResultCollector(viewModel, loaded))
    }
}
