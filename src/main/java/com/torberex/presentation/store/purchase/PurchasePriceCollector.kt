/*
 * Applies the results of a price request to the Loaded snapshot captured when the request began.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.PurchasePriceEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class PurchasePriceCollector(
    private val viewModel: StorePurchaseViewModel,
    private val loaded: StorePurchaseState.Loaded
) : FlowCollector<ApiResult<PurchasePriceEntity>> {

    override suspend fun emit(apiResult: ApiResult<PurchasePriceEntity>) {
        // Loading emissions are ignored. Success writes the prices onto the captured snapshot.
        // Error shows a toast, passing the provider rather than a finished string.
        when (apiResult) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> viewModel.setState(PurchasePriceStateReducer(loaded, apiResult.data))
            is ApiResult.Error -> viewModel.setToastEffect(ApiErrorMessageProvider(apiResult))
        }
    }
}
