/*
 * Holds one store order as an immutable value: product and option, shipment tracking, quantity,
 * points, status, and the customer's contact and delivery details.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * As a data class, equality compares every field, the customer fields included.
 */
data class StoreOrderDetailEntity(
    val orderId: Long,
    val product: StoreItemEntity,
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
) : DomainModel
