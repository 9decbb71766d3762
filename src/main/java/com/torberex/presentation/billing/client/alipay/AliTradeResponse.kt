/*
 * Serializable model of an Alipay trade response; @SerialName maps snake_case JSON keys such as
 * out_trade_no onto camelCase properties, and each non-null String field has no default.
 */
package com.torberex.presentation.billing.client.alipay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AliTradeResponse(
    val code: String,
    val msg: String,
    @SerialName("app_id")
    val appId: String,
    @SerialName("auth_app_id")
    val authAppId: String,
    @SerialName("timestamp")
    val timeStamp: String,
    @SerialName("out_trade_no")
    val outTradeNo: String,
    @SerialName("total_amount")
    val totalAmount: String,
    @SerialName("trade_no")
    val tradeNo: String,
    @SerialName("seller_id")
    val sellerId: String,
)
