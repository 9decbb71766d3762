/*
 * Immutable record of one purchased store order, grouping its status, quantity and points with the
 * category, titles and image data used to show it.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StorePurchasedOverseasItemEntity(

    val orderId: Long,

    val status: String,
    val quantity: Int,
    val points: Int,

    val itemType: StoreItemType,
    val category: StoreItemCategoryEntity,

    val titleHead: String,
    val title: String,

    val pictureInfo: OverseasItemPictureInfoEntity,

    val thumbnailInfo: OverseasItemThumbnailInfoEntity,

    ) : DomainModel
