/*
 * Builds a PlayTts effect for the captured text and language code on each call.
 */
package com.torberex.presentation.translate.text

class PlayTtsEffect(
    private val text: String,
    private val langCode: String
) : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.PlayTts(
        text = text,
        langCode = langCode
    )
}
