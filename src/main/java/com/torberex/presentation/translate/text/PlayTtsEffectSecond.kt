/*
 * Produces the same PlayTts effect as PlayTtsEffect from the captured text and language code.
 */
package com.torberex.presentation.translate.text

class PlayTtsEffectSecond(
    private val text: String,
    private val langCode: String
) : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.PlayTts(
        text = text,
        langCode = langCode
    )
}
