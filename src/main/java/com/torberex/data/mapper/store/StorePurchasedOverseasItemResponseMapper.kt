/*
 * Maps an overseas purchase response, handing its type, category, picture and thumbnail to the
 * matching mappers.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StorePurchasedOverseasItemResponse
import com.torberex.domain.model.store.StorePurchasedOverseasItem

object StorePurchasedOverseasItemResponseMapper : Mapper<StorePurchasedOverseasItemResponse, StorePurchasedOverseasItem> {
    override fun mapDomain(input: StorePurchasedOverseasItemResponse): StorePurchasedOverseasItem {
        return with(input){
            // The status is passed through unchanged rather than looked up in StoreOrderStatus, so
            // callers get the response's own value.
            StorePurchasedOverseasItem(
                orderId,
                status,
                quantity,
                points,
                itemType.asStoreItemType(),
                StoreItemCategoryResponseMapper.mapDomain(category),
                titleHead,
                title,
                OverseasItemPictureInfoResponseMapper.mapDomain(pictureInfo),
                OverseasItemThumbnailInfoResponseMapper.mapDomain(thumbnailInfo)
            )
        }
    }
}
