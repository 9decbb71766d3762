/*
 * Serializable store category read from the category_id and category_name keys, where name falls
 * back to an empty string.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreItemCategoryResponse(
    @SerialName("category_id")
    val id: Int,
    @SerialName("category_name")
    val name: String = "",
) : DataModel
