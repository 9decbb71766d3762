/*
 * Callback that dispatches a purchase-confirm intent built from the input and bank info held by
 * the effect.
 */
package com.torberex.presentation.store.purchase

private class StorePurchaseScreenPurchaseConfirm(
    private val viewModel: StorePurchaseViewModel,
    private val effect: StorePurchaseEffect
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(
            StorePurchaseIntent.PurchaseConfirmClicked(
                (effect as StorePurchaseEffect.ShowPurchaseDialog).input,
                (effect as StorePurchaseEffect.ShowPurchaseDialog).mediaryBankInfo
            )
        )
    }
}
