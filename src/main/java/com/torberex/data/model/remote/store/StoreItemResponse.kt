package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.torberex.data.ext.fromYn
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreItemType

/**
 * A payload without "valid" decodes with isValid false, while any other missing key makes decoding
 * fail, since only that field has a default.
 */
@Serializable
data class StoreItemResponse(
    @SerialName("product_id")
    val id: Int,
    val title: String,
    @SerialName("title_head")
    val headTitle: String,
    val type: String,
    @SerialName("thumbnail1_url")
    val thumbnailUrl: String,
    val price: Double,
    val point: Int,
    val category: StoreItemCategoryResponse,
    val stock: Int,
    val sold: Int,
    val shipping: String,
    @SerialName("is_overseas_info")
    val isOverseasItem: String,
    val tel: String,
    val address: String,
    val email: String,
    @SerialName("valid")
    val isValid: Boolean = false
) : DataModel

/**
 * isSoldOut is true only when stock equals sold exactly, so stock 10 with sold 10 gives true, but
 * sold 11 gives false.
 */
fun StoreItemResponse.toDomain() = StoreItemEntity(
    id = id,
    type = type.toStoreItemType(),
    category = category.toDomain(),
    isSoldOut = stock == sold,
    price = price,
    priceByPoint = point,
    title = title,
    headTitle = headTitle,
    thumbnail = thumbnailUrl,
    isShipping = shipping.fromYn(),
    isOverseasItem = isOverseasItem.fromYn(),
    tel = tel,
    address = address,
    email = email,
    isValid = isValid,
)

/**
 * Returns the first StoreItemType whose code matches the string, and falls back to Undefined for
 * an unknown or empty code instead of throwing.
 */
fun String.toStoreItemType() =
    StoreItemType.values().firstOrNull { it.code == this } ?: StoreItemType.Undefined
