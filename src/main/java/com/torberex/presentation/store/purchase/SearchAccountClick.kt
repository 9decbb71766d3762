/*
 * Click callback that reads the bank account and both social security number parts from the input
 * holder and dispatches them as a SearchAccount intent.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

internal class SearchAccountClick(
    private val viewModel: StorePurchaseViewModel,
    private val inputStateHolder: InputStateHolder.UserInputStateHolder,
) : () -> Unit {
    /**
     * The holder's values are read at click time, so the intent carries whatever the user has
     * typed at that moment.
     */
    override fun invoke() {
        viewModel.dispatch(
            StorePurchaseIntent.SearchAccount(
                inputStateHolder.bankAccount,
                inputStateHolder.firstDigitOfSocialSecurityNumber,
                inputStateHolder.lastDigitOfSocialSecurityNumber
            )
        )
    }
}
