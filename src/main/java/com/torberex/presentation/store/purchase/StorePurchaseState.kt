/*
 * Models the purchase screen as Loading, Error, or Loaded. Loaded holds the item, the latest
 * order, the quantity and the pricing, customer, bank, intermediary bank and tax sub-states, plus
 * two purchase flags. Every Loaded field has a default, so Loaded() builds an empty screen that
 * later updates can fill with copy.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.OverseasOrderInfo
import com.torberex.presentation.store.purchase.model.PurchaseBundle

sealed interface StorePurchaseState : ViewState {
    data object Loading : StorePurchaseState

    data object Error : StorePurchaseState

    data class Loaded(
        val itemInfo: PurchaseBundle = PurchaseBundle(),
        val latestOrderInfo: OverseasOrderInfo = OverseasOrderInfo(),
        val quantity: Int = 0,
        val purchaseInfo: PurchaseDetailInfoState = PurchaseDetailInfoState(),
        val customerInfo: CustomerInfoState = CustomerInfoState(),
        val bankAccountInfo: BankAccountState = BankAccountState(),
        val mediaryBankAccountInfo: MediaryBankAccountState = MediaryBankAccountState(),
        val taxInfo: TaxInfoState = TaxInfoState(),
        val inOnPurchasing: Boolean = false,
        val hasPurchaseTried: Boolean = false,
    ) : StorePurchaseState {
        val isOverseasWithdrawItem: Boolean get() = itemInfo.itemType.isOverseasWithdrawItem()

        /**
         * Picks a LangSet key from the item type and then resolves it. For example, a Donation
         * item shows the localized "donate" text, and any type not listed falls back to "buy".
         */
        val buttonText: String
            get() = when (itemInfo.itemType) {
                StoreItemType.Donation -> "donate"
                StoreItemType.Event -> "apply"
                StoreItemType.Paypal, StoreItemType.SentBiz, StoreItemType.OverseasTransfer -> "exchange"
                else -> "buy"
            }.let { type -> LangSet.get(type) }

        /**
         * An orderId of -1 counts as having no latest order.
         */
        val hasLatestOrderInfo get() = latestOrderInfo.orderId != -1
    }
}
