/*
 * Serializable shape of an app-pay reply: the nested trade response under a snake_case key, plus
 * its signature and signature type.
 */
package com.torberex.presentation.billing.client.alipay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentResponse(
    @SerialName("alipay_trade_app_pay_response") val aliTradeResponse: AliTradeResponse,
    val sign: String,
    @SerialName("sign_type") val signType: String
)
