/*
 * Pairs the user's stats with Requirements, each decoded by Gson from its own nested JSON key.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoiceEventUserStats(
    @SerializedName("user_stats") val userStats: UserStats,
    @SerializedName("requirements") val requirements: Requirements
) : Serializable
