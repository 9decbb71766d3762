/*
 * Pairs a payload of serializable generic type T with a type string.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class TypedItemResponse<T>(
    val type: String,
    val data: T,
) : DataModel
