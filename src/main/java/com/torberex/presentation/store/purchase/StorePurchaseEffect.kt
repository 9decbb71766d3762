package com.torberex.presentation.store.purchase

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.store.model.OverseasOrderInfo
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import com.torberex.presentation.store.purchase.ui.InputStateHolder

/**
 * One-off events of the purchase screen, as the view model's effect builders create them and the
 * screen handles them.
 */
sealed interface StorePurchaseEffect : ViewEffect {
    @JvmInline
    value class NavigateToNiceCheck(val value: NiceCheckPurpose) : StorePurchaseEffect

    /**
     * Confirming hands input and mediaryBankInfo back to the view model as PurchaseConfirmClicked.
     */
    data class ShowPurchaseDialog(
        val message: String,
        val input: InputStateHolder,
        val mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder?
    ) : StorePurchaseEffect

    data class NavigateToDonationThanks(
        val userName: String,
        val productName: String,
        val donatedPoint: Int
    ) : StorePurchaseEffect

    @JvmInline
    value class ShowPurchaseSuccess(val value: PurchaseBundle) : StorePurchaseEffect

    @JvmInline
    value class RestoreLatestOrderInfo(val value: OverseasOrderInfo) : StorePurchaseEffect

    /** value is the account email that the cleared form keeps. */
    @JvmInline
    value class ResetOrderInfo(val value: String) : StorePurchaseEffect

    data class UpdateIdentifiedInfo(
        val identifiedUsername: String,
        val identifiedPhoneNumber: String
    ) : StorePurchaseEffect

    data object ShowEventApplied : StorePurchaseEffect
}
