/*
 * Serializable payment record parsed by Gson, holding the listed and charged USD prices plus an
 * optional currency and status.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * paymentId is a nullable var that defaults to -1, so it can be set later.
 */
data class PaymentInfo(
    @SerializedName("dt_payment_id")
    var paymentId: Long? = -1,
    @SerializedName("usd_price")
    val usdPrice: Double,
    @SerializedName("charged_usd_price")
    val chargedUsdPrice: Double,
    @SerializedName("currency")
    val currency: Currency?,
    @SerializedName("status")
    val status: String?
) : Serializable
