/*
 * Carries one page of store order history decoded from JSON, with nullable paging cursor ids and
 * the purchased item list.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreOrderHistoryResponse(
    @SerialName("before_id")
    val beforeId: String?,
    @SerialName("after_id")
    val afterId: String?,
    @SerialName("list")
    val purchasedItems: List<StorePurchasedItemResponse>
) : DataModel
