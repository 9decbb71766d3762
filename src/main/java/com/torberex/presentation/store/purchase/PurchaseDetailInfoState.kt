/*
 * Immutable state for quantity, option choices and point-based prices, with a derived localized
 * title and a shipping-price visibility flag.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectableItem
import com.torberex.presentation.store.model.StoreItemOption

data class PurchaseDetailInfoState(
    val quantity: Int = 0,
    val selectableQuantities: List<Int> = listOf(),
    val selectableOptions: List<SelectableItem<String>> = listOf(),
    val userAvailablePoints: Int = 0,
    val shippingPriceByPoint: Int = 0,
    val totalPriceByPoint: Int = 0,
    val selectedOption: StoreItemOption? = null,
) {
    /**
     * Looked up in LangSet on every access rather than stored.
     */
    val title: String
        get() = LangSet["pay_info"]

    /**
     * Zero or negative shipping points hide the shipping price.
     */
    val visibleShippingPrice: Boolean
        get() = shippingPriceByPoint > 0
}
