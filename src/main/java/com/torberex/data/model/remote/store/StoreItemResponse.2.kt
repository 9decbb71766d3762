package com.torberex.data.model.remote.store

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreItemType

/**
 * Sold out only when sold equals stock exactly. Y/N flags become booleans through fromYn.
 */
fun StoreItemResponse.toDomain() = StoreItemEntity(
    id = id,
    type = type.toStoreItemType(),
    category = category.toDomain(),
    isSoldOut = stock == sold,
    price = price,
    point = point,
    title = title,
    headTitle = headTitle,
    thumbnailUrl = thumbnailUrl,
    isShippingFree = shipping.fromYn(),
    isOverseasPurchase = isOverseasItem.fromYn(),
    cs = tel,
    address = address,
    email = email,
    isValid = isValid,
)

/**
 * Matching is exact; any unknown code becomes Undefined instead of throwing.
 */
fun String.toStoreItemType() =
    StoreItemType.values().firstOrNull { it.code == this } ?: StoreItemType.Undefined
