/*
 * Serializable body pairing text content with a required Long index, serialized as idx.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SentencePayload(
    @SerialName("idx")
    val index: Long,
    val content: String
)
