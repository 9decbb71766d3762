package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire shape of a point order; each property binds to its snake_case JSON key, and "point" decodes
 * as a nested product. A WeChat order carries "billing_data" and an Alipay order "queryString";
 * either may be absent and then stays null.
 */
@Serializable
data class PointOrderResponse(
    @SerialName("order_id")
    val id: Long,

    @SerialName("user_id")
    val userId: Long,

    @SerialName("amount")
    val amount: Double,
    @SerialName("points")
    val points: Int,

    @SerialName("currency_code")
    val currencyCode: String,

    @SerialName("status")
    val status: String,
    @SerialName("billing")
    val billing: String,

    @SerialName("point")
    val pointProduct: PointProductResponse,

    @SerialName("billing_data")
    val billingData: WeChatBillingData? = null,

    @SerialName("queryString")
    val alipayQueryString: String? = null
) : DataModel
