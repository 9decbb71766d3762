/*
 * Binds a user input holder when constructed and, on each invocation, dispatches that same holder
 * to the view model as PurchaseButtonClicked.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

class PurchaseButtonClickAction(
    private val viewModel: StorePurchaseViewModel,
    private val inputStateHolder: InputStateHolder.UserInputStateHolder
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(
            StorePurchaseIntent.PurchaseButtonClicked(inputStateHolder)
        )
    }
}
