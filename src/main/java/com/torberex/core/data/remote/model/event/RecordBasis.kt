/*
 * Serializable recording thresholds from JSON: silence time, peak bounds and a time limit in
 * milliseconds.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordBasis(
    @SerializedName("silence_time_ms")
    val silenceTimeMs: Int,
    @SerializedName("min_peak")
    val minPeak: Double,
    @SerializedName("max_peak")
    val maxPeak: Double,
    @SerializedName("limit_ms")
    val limitMs: Int
) : Serializable {

    /**
     * Float division keeps fractions, so limitMs 2500 gives 2.5 seconds.
     */
    val limitSec: Float
        get() = limitMs / 1000.0f
}
