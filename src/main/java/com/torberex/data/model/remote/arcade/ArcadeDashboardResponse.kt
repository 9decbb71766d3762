/*
 * Holds the decoded arcade dashboard payload, grouping the arcade user, language list and user
 * stats into one object.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are non-null and have no defaults, so decoding fails if any of the three keys
 * is missing from the payload.
 */
@Serializable
data class ArcadeDashboardResponse(
    @SerialName("arcade_user")
    val arcadeUser: ArcadeUserResponse,
    @SerialName("lang_list")
    val langList: ArcadeLanguageListResponse,
    @SerialName("user_stats")
    val userStats: ArcadeUserStatsResponse
) : DataModel
