/*
 * Click handler that wraps a chosen option id in an OptionSelected intent and dispatches it to the
 * view model.
 */
package com.torberex.presentation.store.purchase

internal class OptionSelectedClick(
    private val viewModel: StorePurchaseViewModel
) : (Int) -> Unit {
    override fun invoke(optionId: Int) {
        viewModel.dispatch(StorePurchaseIntent.OptionSelected(optionId))
    }
}
