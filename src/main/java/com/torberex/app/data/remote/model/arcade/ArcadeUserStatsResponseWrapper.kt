/*
 * Unwraps the statistics object that the JSON nests under user_stats.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeUserStatsResponseWrapper(
    @SerializedName("user_stats") val userStats: ArcadeUserStatsResponse
)
