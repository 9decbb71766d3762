/*
 * Models a serialized page of items with cursor fields and a total count, which accepts either of
 * two JSON keys; nextKey picks the cursor for the next page.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class PagingResponse<T>(
    @SerialName("list")
    val items: List<T> = emptyList(),
    @SerialName("before_id")
    val beforeId: String? = null,
    @SerialName("before_ids")
    val beforeIds: String? = null,
    @JsonNames("all_cnt", "total_cnt")
    val totalSize: Int = 0,
) : DataModel {

    /**
     * Prefers beforeId and falls back to beforeIds when it is null or blank, so beforeId "" and
     * beforeIds "42" gives "42"; both blank gives null.
     */
    val nextKey: String?
        get() = beforeId?.ifBlank { null } ?: beforeIds?.ifBlank { null }
}
