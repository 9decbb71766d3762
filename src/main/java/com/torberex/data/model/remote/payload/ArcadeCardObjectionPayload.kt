/*
 * Request body carrying a reason id and an optional free-text etc_reason, which defaults to null.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeCardObjectionPayload(
    @SerialName("reason_id")
    val reasonId: Long,
    @SerialName("etc_reason")
    val etcReason: String? = null
)
