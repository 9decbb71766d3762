/*
 * Holds the deserialized like response: the current like count and an optional like_history
 * string, which may be null.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslationLikeResponse(
    val likes: Int,
    @SerialName("like_history")
    val likeHistory: String?,
) : DataModel
