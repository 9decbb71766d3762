/*
 * Summarizes one purchase: order id, chosen option, quantity, points, status and the StoreItem
 * bought.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StorePurchasedItem(
    val orderId: Long,
    val optionName: String,
    val quantity: Int,
    val points: Int,
    val status: StoreOrderStatus,
    val product: StoreItem
): DomainModel
