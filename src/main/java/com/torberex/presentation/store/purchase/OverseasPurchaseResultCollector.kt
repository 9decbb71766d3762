/*
 * Collects overseas purchase results and turns each final one into view model updates. It first
 * restores the captured Loaded snapshot with the purchasing flag off, so any state changed since
 * the snapshot is replaced. Success then shows the purchased item, and an error shows a toast.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class OverseasPurchaseResultCollector(
    private val model: StorePurchaseViewModel,
    private val loadedState: StorePurchaseState.Loaded,
) : FlowCollector<ApiResult<StorePurchasedOverseasItemEntity>> {
    override suspend fun emit(result: ApiResult<StorePurchasedOverseasItemEntity>) {
        // Clears isLoading once a final result arrives, before branching on the result.
        if (result !is ApiResult.Loading) model.setState(OverseasStopLoadingState(loadedState))
        when (result) {
            is ApiResult.Loading -> {
                // Loading results change neither state nor effects here.
                return
            }

            is ApiResult.Success -> {
                model.setEffect(OverseasPurchaseSuccessEffect(loadedState))
            }

            is ApiResult.Error -> {
                model.setToastEffect(OverseasErrorMessageToast(result))
            }
        }
    }
}
