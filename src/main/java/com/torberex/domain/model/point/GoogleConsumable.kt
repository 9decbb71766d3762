/*
 * Holds one Google Play purchase tied to a point order; asParams sends most fields, but not
 * userId, developerPayload or originJson.
 */
package com.torberex.domain.model.point

data class GoogleConsumable(
    override val orderId: Long,
    val token: String,
    val signature: String,

    val userId: Long,
    val googleOrderId: String,
    val currencyCode: String,
    val product: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val packageName: String,
    val developerPayload: String,
    val originJson: String
) : Consumable
