/*
 * Converts a domain option entity to the UI StoreItemOption by copying id, name and availability.
 */
@file:JvmName("StoreItemOptionKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemOptionEntity

fun StoreItemOptionEntity.toUiModel() =
    StoreItemOption(
        id = id,
        name = name,
        isAvailable = isAvailable
    )
