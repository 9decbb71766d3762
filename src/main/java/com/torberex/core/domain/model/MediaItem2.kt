package com.torberex.core.domain.model

import java.io.Serializable

/**
 * A media entry of a news post: an image of a known size or a YouTube link.
 */
sealed class MediaItem2 : Serializable {
    data class Image(
        val width: Int,
        val height: Int,
        val path: String,
    ) : MediaItem2()

    data class YouTube(
        val url: String,
    ) : MediaItem2()
}
