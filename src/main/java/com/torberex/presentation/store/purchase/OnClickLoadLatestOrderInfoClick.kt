/*
 * Click handler that dispatches the OnClickLoadLatestOrderInfo intent to the view model, with no
 * data attached.
 */
package com.torberex.presentation.store.purchase

internal class OnClickLoadLatestOrderInfoClick(
    private val viewModel: StorePurchaseViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnClickLoadLatestOrderInfo)
    }
}
