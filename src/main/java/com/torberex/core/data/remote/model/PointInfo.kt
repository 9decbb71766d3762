/*
 * Point balances where each available figure is a total minus what was used, with gift points also
 * counted inside the totals.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class PointInfo(
    @SerializedName("points")
    val totalPoints: Int = 0,
    @SerializedName("used_points")
    val usedPoints: Int = 0,
    @SerializedName("gift_points")
    val totalRequestOnlyPoints: Int = 0,
    @SerializedName("used_gift_points")
    val usedRequestOnlyPoints: Int = 0
) {
    fun getAvailablePoints(): Int {
        return totalPoints - usedPoints
    }

    fun getAvailableRequestOnlyPoints(): Int {
        return totalRequestOnlyPoints - usedRequestOnlyPoints
    }

    /**
     * Spendable points outside gift points. For example, 100 total, 20 used, 30 gift and 10 gift
     * used gives 80 − 20 = 60.
     */
    fun getAvailableStorePoints(): Int {
        return (totalPoints - usedPoints) - (totalRequestOnlyPoints - usedRequestOnlyPoints)
    }
}
