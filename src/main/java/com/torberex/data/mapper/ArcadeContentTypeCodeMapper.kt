/*
 * Translates arcade content types to and from short server codes. type reads a code and code
 * writes one. For the six listed types the two are inverses, so code(Image) gives "I" and
 * type("I") gives Image back.
 */
package com.torberex.data.mapper

import com.torberex.domain.enums.ArcadeContentType
import java.util.Locale

object ArcadeContentTypeCodeMapper {
    private const val CODE_TEXT = "T"
    private const val CODE_VIDEO = "V"
    private const val CODE_AUDIO = "A"
    private const val CODE_IMAGE = "I"
    private const val CODE_CHAT = "C"
    private const val CODE_IMAGE_COLLECT = "COL"

    fun type(code: String): ArcadeContentType {
        // The input is upper-cased first, so "col" and "COL" both give ImageCollect. Any other
        // string gives Undefined instead of failing.
        return when (code.uppercase(Locale.getDefault())) {
            CODE_TEXT -> ArcadeContentType.Text
            CODE_VIDEO -> ArcadeContentType.Video
            CODE_AUDIO -> ArcadeContentType.Audio
            CODE_CHAT -> ArcadeContentType.Chat
            CODE_IMAGE -> ArcadeContentType.Image
            CODE_IMAGE_COLLECT -> ArcadeContentType.ImageCollect
            else -> ArcadeContentType.Undefined
        }
    }

    /**
     * Undefined, and any type outside the six mapped ones, return null.
     */
    fun code(type: ArcadeContentType): String? {
        return when (type) {
            ArcadeContentType.Text -> CODE_TEXT
            ArcadeContentType.Video -> CODE_VIDEO
            ArcadeContentType.Audio -> CODE_AUDIO
            ArcadeContentType.Image -> CODE_IMAGE
            ArcadeContentType.Chat -> CODE_CHAT
            ArcadeContentType.ImageCollect -> CODE_IMAGE_COLLECT
            else -> null
        }
    }
}
