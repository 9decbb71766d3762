/*
 * Holds one scoreboard entry: a user's points and ranking.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys such as user_id map through SerialName; the other keys must match the property names
 * exactly.
 */
@Serializable
data class ScoreboardRankerResponse(
    @SerialName("user_id") val userId: Long,
    @SerialName("username") val userName: String,
    @SerialName("photo_url") val photoUrl: String,
    val points: Int,
    val ranking: Int,
): DataModel
