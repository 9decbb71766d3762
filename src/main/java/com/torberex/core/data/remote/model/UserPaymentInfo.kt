/*
 * Gson model of a user's point balances, read from JSON.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: earnedPoints reads available_points and
 * expirePoints reads expire_to_points.
 */
data class UserPaymentInfo(
    @SerializedName("available_points") val earnedPoints: Int,
    @SerializedName("request_only_points") val requestOnlyPoints: Int,
    @SerializedName("expire_to_points") val expirePoints: Int,
    @SerializedName("total_points") val totalPoints: Int,
)
