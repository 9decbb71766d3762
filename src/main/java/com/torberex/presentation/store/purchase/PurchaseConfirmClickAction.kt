/*
 * Pulls the input holder and mediary bank info out of the effect it was built with and dispatches
 * them as PurchaseConfirmClicked.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.mvi.ViewEffect

class PurchaseConfirmClickAction(
    private val viewModel: StorePurchaseViewModel,
    private val effect: ViewEffect,
) : () -> Unit {
    override fun invoke() {
        // The effect must be ShowPurchaseDialog, or the casts throw.
        viewModel.dispatch(
            StorePurchaseIntent.PurchaseConfirmClicked(
                inputStateHolder = (effect as StorePurchaseEffect.ShowPurchaseDialog).input,
                mediaryBankInfo = (effect as StorePurchaseEffect.ShowPurchaseDialog).mediaryBankInfo
            )
        )
    }
}
