/*
 * Maps a picker index to a quantity from the loaded state's selectableQuantities and dispatches
 * it; for example, index 1 of [1, 5, 10] sends QuantitySelected(5).
 */
package com.torberex.presentation.store.purchase

class QuantitySelectedListener(
    private val viewModel: StorePurchaseViewModel,
    private val uiState: StorePurchaseState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.dispatch(
            StorePurchaseIntent.QuantitySelected((uiState as StorePurchaseState.Loaded).purchaseInfo.selectableQuantities[index])
        )
    }
}
