/*
 * Decodes a computed purchase price from the JSON keys price_goods and point_shipping_cost; either
 * missing key decodes as 0.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalculatedPriceResponse(
    @SerialName("price_goods")
    val totalPrice: Int = 0,

    @SerialName("point_shipping_cost")
    val shippingCost: Int = 0,
) : DataModel
