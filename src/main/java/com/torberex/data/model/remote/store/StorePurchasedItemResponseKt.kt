/*
 * Maps a decoded purchased-item response into its domain entity and converts the nested product as
 * well.
 */
@file:JvmName("StorePurchasedItemResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.domain.model.store.StorePurchasedItemEntity

fun StorePurchasedItemResponse.toDomain(): StorePurchasedItemEntity {
    // The status string is matched against the code of each StoreOrderStatus and falls back to
    // Undefined when none matches; a missing option or name becomes an empty string.
    return StorePurchasedItemEntity(
        orderId,
        option?.name.orEmpty(),
        quantity,
        points,
        StoreOrderStatus.values().find { it.code == status } ?: StoreOrderStatus.Undefined,
        product.toDomain()
    )
}
