/*
 * Click handler that wraps a chosen bank id in a BankSelected intent and dispatches it to the view
 * model.
 */
package com.torberex.presentation.store.purchase

internal class BankSelectedClick(
    private val viewModel: StorePurchaseViewModel
) : (Int) -> Unit {
    override fun invoke(bankId: Int) {
        viewModel.dispatch(StorePurchaseIntent.BankSelected(bankId))
    }
}
