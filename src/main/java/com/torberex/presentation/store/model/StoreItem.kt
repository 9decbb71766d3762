/*
 * Flat presentation model of one store product: type, category, availability flags, a Double price
 * and an Int point price, display text and contact fields.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemType

data class StoreItem(
    val id: Int,
    val type: StoreItemType,
    val category: StoreItemCategory,
    val isSoldOut: Boolean,
    val price: Double,
    val priceByPoint: Int,
    val title: String,
    val headTitle: String,
    val thumbnail: String,
    val isShipping: Boolean,
    val isOverseasItem: Boolean,
    val tel: String,
    val address: String,
    val email: String,
    val isValid: Boolean
)
