/*
 * Serializable audio format from JSON: channel, sampling rate and bit depth, all plain integers.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordMeta(
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("sampling_rate")
    val samplingRate: Int,
    @SerializedName("bit_depth")
    val bitDepth: Int
) : Serializable
