/*
 * Holds recording settings that Gson reads from JSON keys such as silence_time_ms and
 * sampling_rate; every field is nullable, so an absent key arrives as null.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class RecordMeta(
    @SerializedName("silence_time_ms")
    val silenceTime: Long?,
    @SerializedName("ext")
    val extension: String?,
    @SerializedName("channel")
    val channel: Int?,
    @SerializedName("sampling_rate")
    val sampleRate: Int?,
    @SerializedName("bits_per_sample")
    val bps: Int?,
) : NullableImpl {
    /**
     * True only when all five fields are set; one absent key makes it false.
     */
    override fun isNullSafe(): Boolean {
        return silenceTime != null &&
                extension != null &&
                channel != null &&
                sampleRate != null &&
                bps != null
    }
}
