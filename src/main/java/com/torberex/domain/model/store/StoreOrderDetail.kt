/*
 * Carries one store order as an immutable value: the ordered StoreItem with its option, quantity,
 * points and status, plus shipping and customer delivery fields.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * As a data class, equality and copy cover every field, the customer fields included.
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
): DomainModel
