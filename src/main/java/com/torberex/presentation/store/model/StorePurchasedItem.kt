/*
 * Holds one purchased order line for list display, a subset of the fields StoreOrderDetail
 * carries.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreOrderStatus

data class StorePurchasedItem(
    val orderId: Long,
    val optionName: String,
    val quantity: Int,
    val points: Int,
    val status: StoreOrderStatus,
    val product: StoreItem
)
