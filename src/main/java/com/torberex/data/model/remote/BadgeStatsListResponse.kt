/*
 * Wraps badge statistics decoded from the "user_badge_list" JSON field, which has no default, so
 * replies lacking it fail decoding.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import com.torberex.data.repository.user.model.BadgeStatisticsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeStatsListResponse(
    @SerialName("user_badge_list")
    val badges: List<BadgeStatisticsResponse>
) : DataModel
