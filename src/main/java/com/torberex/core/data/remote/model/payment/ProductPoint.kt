/*
 * Gson maps a JSON object describing a purchasable points product onto these fields by their
 * serialized names, carrying the point count, price and the currency details.
 */
package com.torberex.core.data.remote.model.payment

import com.google.gson.annotations.SerializedName

data class ProductPoint (
    @SerializedName("product_name") val productName: String,
    @SerializedName("point_id") val pointId: Long,
    @SerializedName("points") val points: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("currency_id") val currencyId: Int,
    @SerializedName("currency_sign") val currencySign: String,
    @SerializedName("currency_code") val currencyCode: String
)
