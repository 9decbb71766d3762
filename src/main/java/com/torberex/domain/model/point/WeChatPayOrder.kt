/*
 * WeChat Pay point order value: the six overridden PointOrder properties plus appId, mchId,
 * prepay, nonce, timestamp, signature and return/result status fields, compared together by
 * data-class equality.
 */
package com.torberex.domain.model.point

data class WeChatPayOrder(
    override val id: Long,
    override val userId: Long,
    override val billing: String,
    override val amount: Double,
    override val point: Int,
    override val currencyCode: String,
    val appId: String,
    val mchId: String,
    val prePayId: String,
    val nonceStr: String,
    val timeStamp: Long,
    val appSign: String,
    val returnCode: String,
    val returnMessage: String,
    val resultCode: String,
    val sign: String,
    val tradeType: String,
) : PointOrder
