/*
 * Deserializes a voice event stats payload from the user_stats and requirements JSON keys; neither
 * property has a default, so both keys must be present.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceEventUserStatsResponse(
    @SerialName("user_stats") val userStats: UserStatsResponse,
    @SerialName("requirements") val requirements: RequirementsResponse
) : DataModel
