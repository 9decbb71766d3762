/*
 * Matches the outer JSON object whose required user_stats key holds one user's arcade statistics.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeUserStatsWrapperResponse(
    @SerialName("user_stats")
    val userStats: ArcadeUserStatsResponse,
) : DataModel
