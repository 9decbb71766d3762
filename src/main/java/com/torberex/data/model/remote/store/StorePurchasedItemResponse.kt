/*
 * Holds one purchased store item decoded from remote JSON, with its product and an optional option
 * nested inside.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing option key decodes as null, and the product_id key is stored as id.
 */
@Serializable
data class StorePurchasedItemResponse(
    @SerialName("order_id") val orderId: Long,
    @SerialName("product_id") val id: Int,
    @SerialName("order_code") val orderCode: String,
    val status: String,
    val price: String,
    val points: Int,
    val quantity: Int,
    val product: StoreItemResponse,
    val option: StoreItemOptionResponse? = null,
) : DataModel
