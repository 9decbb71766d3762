/*
 * Decodes one category from JSON with snake_case keys; no field has a default, so every key must
 * appear in the reply.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    @SerialName("category_id")
    val id: Long,
    @SerialName("category_name")
    val name: String,
    @SerialName("lang_id")
    val languageId: Int,
    @SerialName("priority")
    val priority: Double
) : DataModel
