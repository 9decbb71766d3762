/*
 * Singleton factory that always returns the StopTts effect, which carries no data.
 */
package com.torberex.presentation.translate.text

object StopTtsEffect : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.StopTts
}
