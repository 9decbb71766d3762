/*
 * Maps a purchase response to StorePurchasedItem, using the same option and status rules as the
 * order detail mapper.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StorePurchasedItemResponse
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.domain.model.store.StorePurchasedItem

object StorePurchasedItemResponseMapper : Mapper<StorePurchasedItemResponse, StorePurchasedItem> {
    override fun mapDomain(input: StorePurchasedItemResponse): StorePurchasedItem {
        return with(input) {
            // The nested product goes through StoreItemResponseMapper, so its type, category and
            // flags follow that mapper's rules.
            StorePurchasedItem(
                orderId,
                option?.name ?: "",
                quantity,
                points,
                StoreOrderStatus.values().firstOrNull { it.code == status } ?: StoreOrderStatus.Undefined,
                StoreItemResponseMapper.mapDomain(product)
            )
        }
    }
}
