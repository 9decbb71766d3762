/*
 * Gson-mapped payment record with an id, two USD prices, an optional currency and status;
 * Serializable for Java serialization.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * paymentId is mutable and defaults to -1 when the constructor omits it.
 */
data class PaymentInfo(
    @SerializedName("dt_payment_id") var paymentId: Long? = -1,
    @SerializedName("usd_price") val usdPrice: Double,
    @SerializedName("charged_usd_price") val chargedUsdPrice: Double,
    @SerializedName("currency") val currency: Currency?,
    @SerializedName("status") val status: String?
) : Serializable
