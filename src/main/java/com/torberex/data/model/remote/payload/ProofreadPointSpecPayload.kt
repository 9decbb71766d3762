/*
 * Carries text content with its language id and content type, serialized with snake_case JSON
 * keys.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProofreadPointSpecPayload(
    @SerialName("lang_id") val langId: Int,
    val content: String,
    @SerialName("content_type") val contentType: String,
)
