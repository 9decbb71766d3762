/*
 * Gson-mapped, Serializable video description holding source type and source id as strings, a Long
 * duration and an Int language id.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoInfo(
        @SerializedName("source_type")
        val sourceType: String,
        @SerializedName("source_id")
        val sourceId: String,
        @SerializedName("duration")
        val duration: Long,
        @SerializedName("lang_id")
        val langId: Int
) : Serializable
