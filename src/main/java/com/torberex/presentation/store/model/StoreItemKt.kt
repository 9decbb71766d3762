/*
 * Maps a store list entity to the UI StoreItem, converting only its category and copying every
 * other field.
 */
@file:JvmName("StoreItemKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemEntity

/**
 * isSoldOut and isValid are taken from the entity as given and are not computed here.
 */
fun StoreItemEntity.toUiModel() =
    StoreItem(
        id = id,
        type = type,
        category = category.toUiModel(),
        isSoldOut = isSoldOut,
        price = price,
        priceByPoint = priceByPoint,
        title = title,
        headTitle = headTitle,
        thumbnail = thumbnail,
        isShipping = isShipping,
        isOverseasItem = isOverseasItem,
        tel = tel,
        address = address,
        email = email,
        isValid = isValid
    )
