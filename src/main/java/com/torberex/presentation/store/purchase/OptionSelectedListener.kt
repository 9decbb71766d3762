/*
 * Forwards the index of the chosen option to the view model as an OptionSelected intent.
 */
package com.torberex.presentation.store.purchase

class OptionSelectedListener(private val viewModel: StorePurchaseViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.dispatch(StorePurchaseIntent.OptionSelected(index))
    }
}
