/*
 * Defines the one-off effects of the full-screen result screen: sharing a translation, or speaking
 * text in a language code.
 */
package com.torberex.presentation.translate.fullscreen

import com.torberex.core.mvi.ViewEffect

sealed interface ResultFullScreenEffect : ViewEffect {
    /**
     * Wraps just the translation string to share.
     */
    @JvmInline
    value class ShareEffect(val translation: String) : ResultFullScreenEffect
    data class SpeechEffect(val text: String, val languageCode: String) : ResultFullScreenEffect
}
