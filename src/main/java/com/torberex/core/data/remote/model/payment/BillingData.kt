/*
 * Carries the billing fields for a payment: the prepay id, nonce, timestamp, signatures and result
 * codes, which Gson reads from snake_case JSON keys.
 */
package com.torberex.core.data.remote.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null val with no default, so each key is expected in the response; Gson
 * bypasses Kotlin null checks, so a missing key still shows up as null.
 */
data class BillingData(
    @SerializedName("appid")
    val appId: String,

    @SerializedName("mch_id")
    val mchId: String,

    @SerializedName("prepay_id")
    val prePayId: String,

    @SerializedName("nonce_str")
    val nonceStr: String,

    @SerializedName("timestamp")
    val timeStamp: Long,

    @SerializedName("app_sign")
    val appSign: String,

    @SerializedName("return_code")
    val returnCode: String,

    @SerializedName("return_msg")
    val returnMessage: String,

    @SerializedName("result_code")
    val resultCode: String,

    @SerializedName("sign")
    val sign: String,

    @SerializedName("trade_type")
    val tradeType: String
)
