/*
 * Holds one store item as an immutable DomainModel value, with equality, hashing and copy
 * generated from all fields.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

/**
 * Carries two separate prices: price as a Double and priceByPoint as an Int.
 */
data class StoreItemEntity(
    val id: Int,
    val type: StoreItemType,
    val category: StoreItemCategoryEntity,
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
): DomainModel
