/*
 * Holds video details for a translation request read from JSON. It implements Serializable, so an
 * instance can go through Java serialization.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasCaptionFile keeps the raw flag string. hasTimeCodeOption treats only exactly "Y" as true, so
 * any other value, including the default, reads as false.
 */
data class ProVideoInfo(
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = "",
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("exist_caption_file")
    val hasCaptionFile: String? = ""
) : Serializable
