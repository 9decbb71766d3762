/*
 * Maps a domain purchased-item entity to StorePurchasedItem, field by field.
 */
@file:JvmName("StorePurchasedItemKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StorePurchasedItemEntity

/**
 * Only product goes through its own toUiModel; the status stays the domain StoreOrderStatus.
 */
fun StorePurchasedItemEntity.toUiModel() = StorePurchasedItem(
    orderId = orderId,
    optionName = optionName,
    quantity = quantity,
    points = points,
    status = status,
    product = product.toUiModel()
)
