/*
 * Holds decoded point totals and used counts, for regular points and for gift points.
 */
package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0, so absent keys decode as zero; the gift keys fill the request-only
 * properties.
 */
@Serializable
data class PointInfoResponse(
    @SerialName("points")
    val totalPoints: Int = 0,
    @SerialName("used_points")
    val usedPoints: Int = 0,
    @SerialName("gift_points")
    val totalRequestOnlyPoints: Int = 0,
    @SerialName("used_gift_points")
    val usedRequestOnlyPoints: Int = 0,
) : DataModel
