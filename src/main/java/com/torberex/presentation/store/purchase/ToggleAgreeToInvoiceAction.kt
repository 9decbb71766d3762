/*
 * Callback that dispatches OnToggleAgreeToInvoice to the view model each time it is invoked.
 */
package com.torberex.presentation.store.purchase

class ToggleAgreeToInvoiceAction(private val viewModel: StorePurchaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.OnToggleAgreeToInvoice)
    }
}
