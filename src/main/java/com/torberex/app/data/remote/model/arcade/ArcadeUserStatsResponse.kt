/*
 * Holds one user's arcade statistics as Gson reads them: counts, points and accuracy, each taken
 * from its snake_case JSON key into an Int.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeUserStatsResponse(
    @SerializedName("total_cnt") val totalCnt: Int,
    @SerializedName("passed_cnt") val passedCnt: Int,
    @SerializedName("failed_cnt") val failedCnt: Int,
    @SerializedName("can_earn_points") val canEarnPoints: Int,
    @SerializedName("earned_points") val earnedPoints: Int,
    @SerializedName("accuracy") val accuracy: Int
)
