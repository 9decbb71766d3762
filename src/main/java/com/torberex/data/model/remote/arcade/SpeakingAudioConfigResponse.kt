/*
 * Carries audio recording settings decoded from JSON; no field has a default, so a missing key
 * fails decoding.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key max_duration_ms fills maxRecordTime, in milliseconds.
 */
@Serializable
data class SpeakingAudioConfigResponse(
    @SerialName("sampling_rate")
    val samplingRate: Int,
    @SerialName("bit_depth")
    val bitDepth: Int,
    @SerialName("max_duration_ms")
    val maxRecordTime: Int
) : DataModel
