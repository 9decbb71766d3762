/*
 * Singleton factory that always returns the HideKeyboard effect.
 */
package com.torberex.presentation.translate.text

object HideKeyboardEffect : () -> TextTranslationEffect {
    override fun invoke() = TextTranslationEffect.HideKeyboard
}
