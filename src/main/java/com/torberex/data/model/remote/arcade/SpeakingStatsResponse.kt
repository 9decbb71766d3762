/*
 * Holds three required integer counts read from snake_case JSON keys; a missing key or non-integer
 * value makes decoding fail.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SpeakingStatsResponse(
    @SerialName("received_points")
    val receivedPoints: Int,
    @SerialName("waiting_points")
    val waitingPoints: Int,
    @SerialName("submit_count")
    val submitCount: Int
): DataModel
