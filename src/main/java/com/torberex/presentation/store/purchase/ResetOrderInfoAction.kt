/*
 * Callback that dispatches OnClickResetOrderInfo to the view model each time it is invoked.
 */
package com.torberex.presentation.store.purchase

class ResetOrderInfoAction(private val viewModel: StorePurchaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnClickResetOrderInfo)
    }
}
