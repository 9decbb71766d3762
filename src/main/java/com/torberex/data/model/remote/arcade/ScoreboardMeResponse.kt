/*
 * Holds a user's scoreboard points and completed and passed counts.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, JSON missing any of these six keys fails to decode.
 */
@Serializable
data class ScoreboardMeResponse(
    @SerialName("user_id") val userId: Long,
    @SerialName("username") val userName: String,
    @SerialName("photo_url") val photoUrl: String,
    val points: Int,
    val completed: Int,
    val passed: Int,
): DataModel
