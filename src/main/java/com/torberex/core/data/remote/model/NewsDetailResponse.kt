/*
 * One detail entry of a news item, read by Gson. getMediaItem turns it into a MediaItem2 image, a
 * YouTube item, or null.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName
import com.torberex.core.domain.model.MediaItem2

data class NewsDetailResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null
) {
    fun getMediaItem(): MediaItem2? {
        // If an image has no width or height, that side becomes 0.
        return when (type) {
            "image" -> MediaItem2.Image(
                width = width ?: 0,
                height = height ?: 0,
                path = url
            )
            "movie" -> {
                // This is a plain substring test for the watch form and the short-link form. Any
                // scheme before the :// passes.
                if (url.contains("://www.youtube.com/watch?v=")
                    || url.contains("://youtu.be/")
                ) {
                    MediaItem2.YouTube(url)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
