/*
 * Models one piece of lite content for the UI as exactly one of four cases: text, image, audio
 * with its transcription state, or undefined. Each case fixes its own TranslateContentType, and
 * the visibility flags are derived from which case an instance is, so at most one of text, image
 * or audio is shown.
 */
package com.torberex.presentation.lite

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.torberex.domain.enums.TranslateContentType

sealed interface LiteContentUiModel {

    val type: TranslateContentType

    val visibleText: Boolean
        get() = this is TEXT

    val visibleImage: Boolean
        get() = this is IMAGE

    val visibleAudio: Boolean
        get() = this is AUDIO

    @Immutable
    data class TEXT(
        val originalText: String
    ) : LiteContentUiModel {

        override val type: TranslateContentType = TranslateContentType.TEXT
    }

    @Immutable
    data class IMAGE(
        val imageUrl: String
    ) : LiteContentUiModel {
        override val type: TranslateContentType = TranslateContentType.IMAGE
    }

    @Immutable
    data class AUDIO(
        val fileUrl: String,
        val transcription: AudioTranscriptionState,
    ) : LiteContentUiModel {
        override val type: TranslateContentType = TranslateContentType.AUDIO
    }

    /**
     * UNDEFINED leaves all three visibility flags false.
     */
    @Stable
    data object UNDEFINED : LiteContentUiModel {
        override val type: TranslateContentType = TranslateContentType.UNDEFINED
    }
}
