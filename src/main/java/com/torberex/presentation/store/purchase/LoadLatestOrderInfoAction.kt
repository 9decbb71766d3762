/*
 * Callback that dispatches OnClickLoadLatestOrderInfo to the view model each time it is invoked.
 */
package com.torberex.presentation.store.purchase

class LoadLatestOrderInfoAction(private val viewModel: StorePurchaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnClickLoadLatestOrderInfo)
    }
}
