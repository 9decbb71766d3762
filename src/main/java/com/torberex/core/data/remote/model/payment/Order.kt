/*
 * Models an order as Gson reads it from JSON, tying its amount, points and status to a
 * ProductPoint and, optionally, to payment data.
 */
package com.torberex.core.data.remote.model.payment

import com.google.gson.annotations.SerializedName

/**
 * The JSON key points fills the Int points, while point fills the nested productPoint. Only
 * billingData and alipayQueryString default to null, so an order may carry either, both or
 * neither.
 */
data class Order(
    @SerializedName("order_id")
    val id: Long,

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("points")
    val points: Int,

    @SerializedName("currency_code")
    val currencyCode: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("billing")
    val billing: String,

    @SerializedName("point")
    val productPoint: ProductPoint,

    @SerializedName("billing_data")
    val billingData: BillingData? = null,

    @SerializedName("queryString")
    val alipayQueryString: String? = null
)
