/*
 * Wraps the user_stats JSON object so Gson can parse it from a reply.
 */
package com.torberex.app.network.model.arcade

import com.torberex.core.data.remote.model.arcade.ArcadeUserStats
import com.google.gson.annotations.SerializedName

data class ArcadeUserStatsResponse(
    @SerializedName("user_stats")
    val userStats: ArcadeUserStats
)
