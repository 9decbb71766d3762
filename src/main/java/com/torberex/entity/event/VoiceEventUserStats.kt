/*
 * Pairs a user's stats with their requirements, both read by Gson from the matching JSON keys.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoiceEventUserStats(
    @SerializedName("user_stats")
    val userStats: UserStats,
    @SerializedName("requirements")
    val requirements: Requirements
): Serializable
