/*
 * Describes a video by its source type and id, a duration and a language id that is read from the
 * same lang_id key as Language.id.
 */
package com.torberex.core.data.remote.model.arcade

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
