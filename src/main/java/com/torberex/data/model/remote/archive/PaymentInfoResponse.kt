/*
 * Decodes a payment record from JSON, mapping the snake_case keys to camelCase properties.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode; paymentId stays -1 when absent.
 */
@Serializable
data class PaymentInfoResponse(
    @SerialName("dt_payment_id")
    var paymentId: Long = -1,
    @SerialName("usd_price")
    val usdPrice: Double = 0.0,
    @SerialName("charged_usd_price")
    val chargedUsdPrice: Double = 0.0,
    val currency: CurrencyResponse? = null,
    val status: String = ""
) : DataModel
