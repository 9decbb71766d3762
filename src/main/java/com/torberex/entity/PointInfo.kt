/*
 * Holds point totals and usage, each defaulting to 0, and derives the available balances from
 * them.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class PointInfo(
    @SerializedName("points")
    val totalPoints: Int = 0,
    @SerializedName("used_points")
    val usedPoints: Int = 0,
    @SerializedName("gift_points")
    val totalRequestOnlyPoints: Int = 0,
    @SerializedName("used_gift_points")
    val usedRequestOnlyPoints: Int = 0,
) {
    val availablePoints get() = totalPoints - usedPoints
    val availableRequestOnlyPoints get() = totalRequestOnlyPoints - usedRequestOnlyPoints
    /**
     * For example, 100 total, 20 used, 30 gift and 10 gift used give 80 available, 20 request-only
     * and 60 store.
     */
    val availableStorePoints get() = totalPoints - usedPoints - availableRequestOnlyPoints
}
