/*
 * Turns a chosen bank id into a BankSelected intent sent to the view model.
 */
package com.torberex.presentation.store.purchase

internal class BankSelectedAction(
    private val viewModel: StorePurchaseViewModel,
) : (Int) -> Unit {
    override fun invoke(bankId: Int) {
        viewModel.dispatch(StorePurchaseIntent.BankSelected(bankId))
    }
}
