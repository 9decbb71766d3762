/*
 * Singleton that always returns the NavigateToLogin effect when invoked.
 */
package com.torberex.presentation.translate.text

object ToggleBookmarkLoginEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect {
        return TextTranslationEffect.NavigateToLogin
    }
}
