/*
 * Pairs a list of purchased items with the beforeId and afterId string identifiers.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreOrderHistoryEntity(
    val beforeId: String,
    val afterId: String,
    val purchasedItems: List<StorePurchasedItemEntity>
) : DomainModel
