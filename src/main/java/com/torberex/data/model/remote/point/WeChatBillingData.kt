/*
 * Carries a payment billing payload decoded by kotlinx.serialization, where each @SerialName maps
 * a snake_case JSON key onto a camelCase property, and implements DataModel.
 */
package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding throws if any key is absent, and "timestamp" must
 * be a JSON number that fits in a Long.
 */
@Serializable
data class WeChatBillingData(
    @SerialName("appid") val appId: String,
    @SerialName("mch_id") val mchId: String,
    @SerialName("prepay_id") val prePayId: String,
    @SerialName("nonce_str") val nonceStr: String,
    @SerialName("timestamp") val timeStamp: Long,
    @SerialName("app_sign") val appSign: String,

    @SerialName("return_code") val returnCode: String,
    @SerialName("return_msg") val returnMessage: String,
    @SerialName("result_code") val resultCode: String,
    @SerialName("sign") val sign: String,
    @SerialName("trade_type") val tradeType: String
) : DataModel
