/*
 * Closed set of translatable content kinds: an image URL, an audio file with its transcription,
 * plain text, or the payload-free UNDEFINED.
 */
package com.torberex.domain.enums

sealed interface TranslateContent {
    data class IMAGE(val imageUrl: String) : TranslateContent
    data class AUDIO(
        val fileUrl: String,
        val transcription: String
    ) : TranslateContent

    data class TEXT(
        val content: String
    ) : TranslateContent

    object UNDEFINED : TranslateContent
}
