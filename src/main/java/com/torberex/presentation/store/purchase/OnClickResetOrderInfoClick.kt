/*
 * Click handler that dispatches the OnClickResetOrderInfo intent to the view model, with no data
 * attached.
 */
package com.torberex.presentation.store.purchase

internal class OnClickResetOrderInfoClick(
    private val viewModel: StorePurchaseViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnClickResetOrderInfo)
    }
}
