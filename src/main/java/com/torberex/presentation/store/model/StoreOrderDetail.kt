/*
 * Holds the full detail of one store order for the presentation layer, covering product, option,
 * shipping, points, status and customer contact data.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreOrderStatus

/**
 * Every field is non-null, so the entity mapping must supply each value. Only product is a UI-side
 * type (StoreItem), while the timestamp and status stay domain types.
 */
data class StoreOrderDetail(
    val orderId: Long,
    val product: StoreItem,
    val orderNumber: String,
    val orderTimestamp: Timestamp,
    val optionName: String,
    val expressCompany: String,
    val expressNumber: String,
    val quantity: Int,
    val points: Int,
    val status: StoreOrderStatus,
    val customerName: String,
    val customerPhoneNumber: String,
    val customerEmail: String,
    val customerCashOutId: String,
    val customerCountryName: String,
    val customerZipCode: String,
    val customerAddress: String,
    val customerMemo: String
)
