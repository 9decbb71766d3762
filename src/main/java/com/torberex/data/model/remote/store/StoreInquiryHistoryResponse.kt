/*
 * Decodes one page of store inquiries from JSON, carrying optional before_id and after_id strings
 * beside the required inquiry list.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreInquiryHistoryResponse(
    @SerialName("before_id")
    val beforeId: String?,
    @SerialName("after_id")
    val afterId: String?,
    @SerialName("list")
    val inquiries: List<StoreInquiryResponse>
): DataModel
