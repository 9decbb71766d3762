package com.torberex.presentation.store.purchase

/**
 * Forwards the identity-verification button tap to the view model as an intent.
 */
private class IdentityVerificationClick(
    private val viewModel: StorePurchaseViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(StorePurchaseIntent.IdentityVerificationButtonClicked)
    }
}
