package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ArcadeUserStatsResponse(
    @SerialName("total_cnt")
    val totalCount: Int,
    @SerialName("passed_cnt")
    val passedCount: Int,
    @SerialName("failed_cnt")
    val failedCount: Int,
    @SerialName("can_earn_points")
    val canEarnPoints: Int,
    @SerialName("earned_points")
    val earnedPoints: Int,
    @SerialName("accuracy")
    val accuracy: Int,
): DataModel
