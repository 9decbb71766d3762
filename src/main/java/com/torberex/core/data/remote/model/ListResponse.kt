/*
 * Generic Gson wrapper that holds a list payload under the list key.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Holds optional before and after ids, each in single and plural form, kept as raw strings.
 */
data class ListResponse<T> (
    @SerializedName("list")
    val items: List<T>,
    @SerializedName("before_id")
    val beforeId: String?,
    @SerializedName("before_ids")
    val beforeIds: String?,
    @SerializedName("after_id")
    val afterId: String?,
    @SerializedName("after_ids")
    val afterIds: String?
)
