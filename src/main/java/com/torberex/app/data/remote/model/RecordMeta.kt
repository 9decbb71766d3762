/*
 * Describes audio recording parameters read from JSON. isNullSafe is true only when all five
 * fields were present.
 */
package com.torberex.app.data.remote.model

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
    val bps: Int?
) : NullableImpl {
    override fun isNullSafe(): Boolean {
        return silenceTime != null && extension != null && channel != null && sampleRate != null && bps != null
    }
}
