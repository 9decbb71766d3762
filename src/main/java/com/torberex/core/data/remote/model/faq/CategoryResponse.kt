/*
 * Gson maps a JSON FAQ category object here, renaming snake_case keys like category_id to Kotlin
 * properties.
 */
package com.torberex.core.data.remote.model.faq

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("category_id") val id: Long,
    @SerializedName("category_name") val name: String,
    @SerializedName("lang_id") val languageId: Int,
    @SerializedName("priority") val priority: Double,
)
