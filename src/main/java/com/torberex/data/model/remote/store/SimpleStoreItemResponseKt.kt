/*
 * Converts a decoded store item into its domain entity, keeping id and title and turning a null
 * translated title into an empty string.
 */
@file:JvmName("SimpleStoreItemResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.SimpleStoreItemEntity

fun SimpleStoreItemResponse.toDomain(): SimpleStoreItemEntity {
    return SimpleStoreItemEntity(
        id,
        title,
        translatedTitle ?: "",
    )
}
