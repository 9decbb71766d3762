/*
 * Click handler that dispatches the OnRefresh intent to the view model each time it is invoked.
 */
package com.torberex.presentation.store.purchase

internal class OnRefreshClick(
    private val viewModel: StorePurchaseViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnRefresh)
    }
}
