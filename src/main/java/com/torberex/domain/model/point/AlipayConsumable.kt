/*
 * Immutable value pairing point-purchase details with Alipay trade and signature fields; of these,
 * only orderId overrides a Consumable member.
 */
package com.torberex.domain.model.point

data class AlipayConsumable(
    override val orderId: Long,
    val userId: Long,
    val billing: String,
    val amount: Double,
    val points: Int,
    val currencyCode: String,
    val outTradeNo: String,
    val totalFee: String,
    val signType: String,
    val sign: String,
    val verifySign: String,
) : Consumable
