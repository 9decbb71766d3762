/*
 * Immutable store item value that groups catalogue, pricing, shipping and contact fields as a
 * DomainModel.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

/**
 * As a data class, its equality, hashing and copy use all fourteen properties, including both
 * price fields.
 */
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
    val email: String
): DomainModel
