/*
 * Decodes a user's point balances from JSON into four integer counts, and marks the result as a
 * DataModel.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names; for example, available_points fills earnedPoints.
 */
@Serializable
data class UserPaymentResponse(
    @SerialName("available_points")
    val earnedPoints: Int,
    @SerialName("request_only_points")
    val requestOnlyPoints: Int,
    @SerialName("expire_to_points")
    val expirePoints: Int,
    @SerialName("total_points")
    val totalPoints: Int
) : DataModel
