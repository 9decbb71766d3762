/*
 * Deserialized from the "max_length" JSON field; with no default value, a missing field fails
 * decoding.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusOriginInfoResponse(
    @SerialName("max_length")
    val maxLength: Int
) : DataModel
