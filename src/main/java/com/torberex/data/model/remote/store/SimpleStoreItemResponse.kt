/*
 * Decodes one store item from the JSON keys product_id, title and title_tr, where title_tr may be
 * absent or null.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleStoreItemResponse(
    @SerialName("product_id") val id: Int,
    val title: String,
    @SerialName("title_tr") val translatedTitle: String? = null,
): DataModel
