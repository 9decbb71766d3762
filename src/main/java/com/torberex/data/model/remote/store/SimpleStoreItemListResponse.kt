/*
 * Wraps a decoded list of store items; if the list field is missing, it decodes as an empty list.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class SimpleStoreItemListResponse(
    val list: List<SimpleStoreItemResponse> = emptyList()
) : DataModel
