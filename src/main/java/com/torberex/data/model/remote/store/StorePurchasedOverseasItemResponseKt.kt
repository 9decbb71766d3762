/*
 * Maps a decoded purchased overseas item onto its domain entity, handing the type, category,
 * picture and thumbnail fields to their own conversions.
 */
@file:JvmName("StorePurchasedOverseasItemResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity

/**
 * The arguments are positional, so their order must match the entity constructor's parameter
 * order.
 */
fun StorePurchasedOverseasItemResponse.toDomain() = StorePurchasedOverseasItemEntity(
    this.orderId,
    this.status,
    this.quantity,
    this.points,
    this.itemType.toStoreItemType(),
    this.category.toDomain(),
    this.titleHead,
    this.title,
    this.pictureInfo.toDomain(),
    this.thumbnailInfo.toDomain(),
)
