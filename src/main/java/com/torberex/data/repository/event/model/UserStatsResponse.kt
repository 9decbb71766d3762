/*
 * Serializable user stats: points, participation counts and rerecord info.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key "count" maps to participateInfo, and all three keys are required when decoding.
 */
@Serializable
data class UserStatsResponse(
    @SerialName("points")
    val points: Int,

    @SerialName("count")
    val participateInfo: ParticipateInfoResponse,

    @SerialName("rerecord_info")
    val rerecordInfo: RerecordInfoResponse
) : DataModel
