/*
 * Defers building a ShowPurchaseDialog effect from a captured message, input holder and mediary
 * bank info; each call yields a new effect carrying those same values.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

internal class StartPurchaseShowDialogEffect(
    private val message: String,
    private val input: InputStateHolder,
    private val mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder,
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.ShowPurchaseDialog(
            message = message,
            input = input,
            mediaryBankInfo = mediaryBankInfo
        )
    }
}
