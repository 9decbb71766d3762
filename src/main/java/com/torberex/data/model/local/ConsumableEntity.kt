/*
 * Holds one purchase record as an immutable data class where every field except orderId has a
 * default, so a caller fills only what its billing type uses.
 */
package com.torberex.data.model.local

import com.torberex.data.model.DataModel

/**
 * toExternalModel leaves amount, points, outTradeNo, totalFee, signType, sign, verifySign,
 * developerPayload and originJson at these defaults.
 */
data class ConsumableEntity(
    val orderId: Long,
    val userId: Long = -1,
    val billingType: String = "",
    val amount: Double = 0.0,
    val points: Int = 0,
    val currencyCode: String = "",
    val outTradeNo: String = "",
    val totalFee: String = "",
    val signType: String = "",
    val sign: String = "",
    val verifySign: String = "",
    val googleOrderId: String = "",
    val token: String = "",
    val signature: String = "",
    val product: String = "",
    val purchaseTime: Long = -1,
    val purchaseState: Int = -1,
    val packageName: String = "",
    val developerPayload: String = "",
    val originJson: String = "",
) : DataModel
