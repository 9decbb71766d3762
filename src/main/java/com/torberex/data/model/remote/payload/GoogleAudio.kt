/*
 * Holds one string field, serialized as a JSON object under the key content.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAudio(
    val content: String
)
