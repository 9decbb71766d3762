/*
 * Decoded voice-event response that bundles origin, event and user stats, plus optional status
 * strings.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only result and error_type may be absent; a missing origin, event or user_stats fails decoding.
 */
@Serializable
data class VoiceEventOriginResponse(
    @SerialName("result")
    val result: String? = null,

    @SerialName("error_type")
    val errorType: String? = null,

    @SerialName("origin")
    val originInfo: OriginInfoResponse,

    @SerialName("event")
    val eventInfo: EventInfoResponse,

    @SerialName("user_stats")
    val userStats: UserStatsResponse
) : DataModel
