/*
 * Serializable JSON body for a speaking history page, binding each property to the snake_case key
 * in its SerialName, with nested histories decoded as SpeakingHistoryItemResponse.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five fields are non-nullable and have no defaults, so decoding fails if any key is missing
 * or null.
 */
@Serializable
data class SpeakingHistoryResponse(
    @SerialName("empty_lottie_url") val emptyLottieUrl: String,
    @SerialName("date_options") val dates: List<String>,
    @SerialName("before_id") val beforeId: Int,
    @SerialName("period_received_points") val periodReceivedPoint: Int,
    @SerialName("histories") val histories: List<SpeakingHistoryItemResponse>
) : DataModel
