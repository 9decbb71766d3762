/*
 * Gson model of a purchasable points package, holding its id, point count, price and the currency
 * it is sold in.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName annotations, and only pointId and points declare
 * defaults, -1 and 0.
 */
data class ProductPoint (@SerializedName("point_id" ) var pointId: Long = -1,
                         @SerializedName("points"   ) var points: Int = 0,
                         @SerializedName("price"    ) var price: Double,
                         @SerializedName("currency_id"   ) var currencyId: Int,
                         @SerializedName("currency_sign" ) var currencySign: String,
                         @SerializedName("currency_code" ) var currencyCode: String,
                         @SerializedName("product_name"  ) var productName: String)
