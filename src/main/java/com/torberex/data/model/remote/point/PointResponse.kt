/*
 * Holds a point balance decoded from JSON, pairing each total with the amount already used.
 */
package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys gift_points and used_gift_points fill the RequestOnly fields.
 */
@Serializable
data class PointResponse(
    @SerialName("points")
    val totalPoints: Int,
    @SerialName("used_points")
    val usedPoints: Int,
    @SerialName("gift_points")
    val totalRequestOnlyPoints: Int,
    @SerialName("used_gift_points")
    val usedRequestOnlyPoints: Int,
) : DataModel
