/*
 * Click callback that sends IdentityVerificationButtonClicked to the view model, with no data
 * attached.
 */
package com.torberex.presentation.store.purchase

internal class IdentityVerificationClick(
    private val viewModel: StorePurchaseViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.IdentityVerificationButtonClicked)
    }
}
