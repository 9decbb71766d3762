/*
 * Describes a purchased overseas item: order, quantity, points and flattened product display
 * fields in place of a StoreItem.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

/**
 * Here status is a plain String, not StoreOrderStatus.
 */
data class StorePurchasedOverseasItem(
    val orderId: Long,
    val status: String,
    val quantity: Int,
    val points: Int,
    val itemType: StoreItemType,
    val category: StoreItemCategory,
    val titleHead: String,
    val title: String,
    val pictureInfo: OverseasItemPictureInfo,
    val thumbnailInfo: OverseasItemThumbnailInfo
): DomainModel
