/*
 * Emits an effect that replaces the input with an empty string.
 */
package com.torberex.presentation.translate.text

object ClearInputEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.UpdateInput("")
}
