/*
 * WeChat Consumable holding purchase details but no trade or signature fields.
 */
package com.torberex.domain.model.point

data class WeChatConsumable(
    override val orderId: Long,
    val userId: Long,
    val billing: String,
    val amount: Double,
    val points: Int,
    val currencyCode: String
): Consumable
