/*
 * Events the full-screen screen sends in: Setup carries the four navigation values,
 * TTSStateChanged reports speech playback starting or stopping, and each of the other three
 * objects stands for one button tap.
 */
package com.torberex.presentation.translate.fullscreen

import com.torberex.core.mvi.ViewIntent
import kotlin.jvm.JvmInline

sealed interface ResultFullScreenIntent : ViewIntent {
    data class Setup(
        val fromLangId: Int,
        val toLangId: Int,
        val content: String,
        val translation: String
    ) : ResultFullScreenIntent

    @JvmInline
    value class TTSStateChanged(val isPlaying: Boolean) : ResultFullScreenIntent

    data object SpeechClicked : ResultFullScreenIntent

    data object CopyClicked : ResultFullScreenIntent

    data object ShareClicked : ResultFullScreenIntent
}
