/*
 * One purchased item of an order: its option, quantity, points, status and full product.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StorePurchasedItemEntity(
    val orderId: Long,
    val optionName: String,
    val quantity: Int,
    val points: Int,
    val status: StoreOrderStatus,
    val product: StoreItemEntity
) : DomainModel
