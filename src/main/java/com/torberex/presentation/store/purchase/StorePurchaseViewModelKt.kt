/*
 * Checks the Loaded purchase state against the user's input. It returns the localized message for
 * the first check that fails, or null when the purchase may proceed.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.ValidationUtils
import com.torberex.presentation.store.purchase.ui.InputStateHolder

/**
 * Checks run from top to bottom and the first match wins. For example, a PayPal purchase with
 * enough points and a blank name returns input_fullname before the cash-out id is looked at.
 */
internal fun StorePurchaseState.Loaded.invalidMessageOrNull(
    input: InputStateHolder.UserInputStateHolder
): String? {
    return when {
        // Alipay purchases are not validated here
        itemInfo.itemType == StoreItemType.Alipay -> null
        // Points are checked before any input, so a short balance is reported even when the form
        // fields are still empty.
        purchaseInfo.userAvailablePoints < purchaseInfo.totalPriceByPoint -> {
            LangSet["not_enough_pts"]
        }

        // An option is required only when the item offers selectable options.
        purchaseInfo.selectableOptions.isEmpty().not() && purchaseInfo.selectedOption == null -> {
            LangSet["plz_sel_option"]
        }

        itemInfo.itemType == StoreItemType.KoreanBank && !customerInfo.isIdentified -> {
            LangSet["verification_ph"]
        }

        input.name.isBlank() -> LangSet["input_fullname"]
        input.phoneNumber.isBlank() -> LangSet["input_phone"]
        // PayPal uses the cash-out id as its e-mail and skips the remaining checks
        itemInfo.itemType == StoreItemType.Paypal -> {
            when {
                input.cashOutId.isBlank() -> LangSet["input_email"]
                // A cash-out id that is not blank still fails here if it is not in e-mail format.
                !ValidationUtils.isValidEmailFormat(input.cashOutId) -> LangSet["paypal_address_error"]
                else -> null
            }
        }

        input.email.isBlank() -> {
            LangSet["input_email"]
        }

        // Country, zip and address are required only for shipping orders. Non-shipping orders pass
        // once the e-mail is filled in.
        customerInfo.isShipping -> {
            when {
                // The country is read from the loaded state, while zip and address come from the
                // input holder.
                customerInfo.shippingCountryInfo == null -> {
                    LangSet["input_country"]
                }

                input.zip.isBlank() -> LangSet["input_zip"]
                input.address.isBlank() -> LangSet["input_address"]

                else -> null
            }
        }

        else -> null
    }

}
