/*
 * Maps a remote store item to StoreItem. Its type code goes through asStoreItemType, its category
 * through StoreItemCategoryResponseMapper, and its Y/N flags through fromYn.
 */
package com.torberex.data.mapper.store

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StoreItemResponse
import com.torberex.domain.model.store.StoreItem

object StoreItemResponseMapper : Mapper<StoreItemResponse, StoreItem> {
    override fun mapDomain(input: StoreItemResponse): StoreItem {
        return with(input) {
            // The fourth argument is true only when stock equals sold: stock 10 with sold 10 gives
            // true, but sold 9 gives false.
            StoreItem(
                id,
                type.asStoreItemType(),
                StoreItemCategoryResponseMapper.mapDomain(category),
                stock == sold,
                price,
                point,
                title,
                headTitle,
                thumbnailUrl,
                shipping.fromYn(),
                isOverseasItem.fromYn(),
                tel,
                address,
                email
            )
        }
    }
}
