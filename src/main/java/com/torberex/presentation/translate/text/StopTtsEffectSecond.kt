/*
 * Returns the same StopTts effect as StopTtsEffect; both are stateless singletons.
 */
package com.torberex.presentation.translate.text

object StopTtsEffectSecond : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.StopTts
}
