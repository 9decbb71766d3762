/*
 * Gson-mapped recording thresholds: silence time, peak bounds and a millisecond time limit.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordBasis(
    @SerializedName("silence_time_ms") val silenceTimeMs: Int,
    @SerializedName("min_peak") val minPeak: Double,
    @SerializedName("max_peak") val maxPeak: Double,
    @SerializedName("limit_ms") val limitMs: Int
) : Serializable {
    /**
     * Float division keeps fractions: 1500 ms gives 1.5, not 1.
     */
    val limitSec get() = limitMs / 1000f
}
