@file:JvmName("StoreOrderHistoryResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.StoreOrderHistoryEntity

fun StoreOrderHistoryResponse.toDomain(): StoreOrderHistoryEntity {
    // Null cursor ids become empty strings, so the entity gets a non-null before and after id.
    return StoreOrderHistoryEntity(
        beforeId ?: "",
        afterId ?: "",
        purchasedItems.map { it.toDomain() }
    )
}
