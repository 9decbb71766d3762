/*
 * Like StartPurchaseShowDialogEffect but always passes null mediary bank info, for purchase
 * dialogs that carry only the message and input holder.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

internal class StartPurchaseShowDialogWithoutBankEffect(
    private val message: String,
    private val input: InputStateHolder,
) : () -> StorePurchaseEffect {
    override fun invoke(): StorePurchaseEffect {
        return StorePurchaseEffect.ShowPurchaseDialog(
            message = message,
            input = input,
            mediaryBankInfo = null
        )
    }
}
