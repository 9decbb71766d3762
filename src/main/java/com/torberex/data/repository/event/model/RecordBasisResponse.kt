/*
 * Deserialized JSON model with four required fields, each read from the snake_case key named in
 * its SerialName; because none has a default, any missing key fails decoding.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecordBasisResponse(
    @SerialName("silence_time_ms")
    val silenceTimeMs: Int,
    @SerialName("min_peak")
    val minPeak: Double,
    @SerialName("max_peak")
    val maxPeak: Double,
    @SerialName("limit_ms")
    val limitMs: Int
) : DataModel
