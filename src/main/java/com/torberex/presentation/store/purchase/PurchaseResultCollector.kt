/*
 * Collects domestic purchase results. Each final result first restores the captured Loaded
 * snapshot with the purchasing flag off. Success then picks an effect by item type, and an error
 * shows a toast.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.store.purchase.ui.InputStateHolder

import kotlinx.coroutines.flow.FlowCollector

class PurchaseResultCollector(
    private val model: StorePurchaseViewModel,
    private val loadedState: StorePurchaseState.Loaded,
    private val input: InputStateHolder,
) : FlowCollector<ApiResult<StorePurchasedItemEntity>> {
    override suspend fun emit(result: ApiResult<StorePurchasedItemEntity>) {
        // Clears isLoading once a final result arrives, before branching on the result.
        if (result !is ApiResult.Loading) model.setState(StopLoadingState(loadedState))
        when (result) {
            is ApiResult.Loading -> {
                // Loading results produce no state change or effect here.
                return
            }

            is ApiResult.Success -> {
                // Donation shows thanks with the input name, product name and point price, and
                // Event shows the applied notice. Every other type shows the purchase success
                // screen.
                when (loadedState.itemInfo.itemType) {
                    StoreItemType.Donation -> model.setEffect(DonationThanksEffect(input, loadedState))
                    StoreItemType.Event -> model.setEffect(EventAppliedEffect)
                    else -> model.setEffect(PurchaseSuccessEffect(loadedState))
                }
            }

            is ApiResult.Error -> {
                model.setToastEffect(ErrorMessageToast(result))
            }
        }
    }
}
