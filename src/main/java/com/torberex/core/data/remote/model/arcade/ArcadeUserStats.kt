/*
 * Carries a user's arcade counts, points and accuracy as integers, each read from its snake_case
 * JSON key.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeUserStats(
    @SerializedName("total_cnt")
    val totalCnt: Int,
    @SerializedName("passed_cnt")
    val passedCnt: Int,
    @SerializedName("failed_cnt")
    val failedCnt: Int,
    @SerializedName("can_earn_points")
    val canEarnPoints: Int,
    @SerializedName("earned_points")
    val earnedPoints: Int,
    @SerializedName("accuracy")
    val accuracy: Int
)
