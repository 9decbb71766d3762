/*
 * Gson-mapped audio format for recordings: channel count, sampling rate and bit depth, all as
 * integers.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordMeta(
    @SerializedName("channel") val channel: Int,
    @SerializedName("sampling_rate") val samplingRate: Int,
    @SerializedName("bit_depth") val bitDepth: Int
) : Serializable
