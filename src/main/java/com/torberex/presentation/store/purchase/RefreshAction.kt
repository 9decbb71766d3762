/*
 * Callback that dispatches OnRefresh to the view model each time it is invoked.
 */
package com.torberex.presentation.store.purchase

class RefreshAction(private val viewModel: StorePurchaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnRefresh)
    }
}
