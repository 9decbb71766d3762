/*
 * A state reducer that flips the invoice agreement flag in the mediary bank account info. It
 * negates the value held in the captured snapshot, so the result depends on that snapshot rather
 * than on the state passed in.
 */
package com.torberex.presentation.store.purchase

internal class ToggleInvoiceState(
    private val loaded: StorePurchaseState.Loaded
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(state: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            mediaryBankAccountInfo = loaded.mediaryBankAccountInfo.copy(
                isAgreeToInvoice = !loaded.mediaryBankAccountInfo.isAgreeToInvoice
            )
        )
    }
}
