/*
 * Holds a video's source id, title, duration, thumbnail and url as read from JSON.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasCaptionFile keeps the raw exist_caption_file string, with no boolean conversion.
 */
data class ProVideoInfo(
    @SerializedName("source_id")
    val sourceId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("exist_caption_file")
    val hasCaptionFile: String
) : Serializable
