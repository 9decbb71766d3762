/*
 * Models a purchase to consume against a point order and maps a Google Play purchase to string
 * request parameters.
 */
package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel

interface Consumable : DomainModel {
    /**
     * The request's orderId key carries googleOrderId, not this value.
     */
    val orderId: Long
}

// Request parameters describing a Google Play purchase.
fun GoogleConsumable.asParams() = mapOf(
    "orderId" to googleOrderId,
    "productId" to product,

    "currency_code" to currencyCode,
    "packageName" to packageName,
    "purchaseTime" to purchaseTime.toString(),
    "purchaseState" to purchaseState.toString(),
    "purchaseToken" to token,
    "signature" to signature
)
