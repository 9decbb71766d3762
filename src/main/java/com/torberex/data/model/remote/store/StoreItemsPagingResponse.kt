/*
 * Holds one page of store items decoded from JSON, along with the previous and next page numbers,
 * either of which may be null.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreItemsPagingResponse(
    @SerialName("before_page") val prevPage: Int?,
    @SerialName("after_page") val nextPage: Int?,
    @SerialName("list") val items: List<StoreItemResponse>,
) : DataModel
