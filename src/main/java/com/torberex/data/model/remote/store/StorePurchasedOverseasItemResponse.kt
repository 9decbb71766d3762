/*
 * Holds one purchased overseas store item as read from JSON. It carries order, status, quantity
 * and points values, and nested category, picture and thumbnail objects that are converted to
 * domain types elsewhere.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys order_id, type, title_head, picture and thumbnail differ from the property names.
 * All other keys must match their property names exactly.
 */
@Serializable
data class StorePurchasedOverseasItemResponse(
    @SerialName("order_id")
    val orderId: Long,
    val status: String,
    val quantity: Int,
    val points: Int,
    @SerialName("type")
    val itemType: String,
    val category: StoreItemCategoryResponse,
    @SerialName("title_head")
    val titleHead: String,
    val title: String,
    @SerialName("picture")
    val pictureInfo: OverseasItemPictureInfoResponse,
    @SerialName("thumbnail")
    val thumbnailInfo: OverseasItemThumbnailInfoResponse,
) : DataModel
