/*
 * Produces the NavigateToLogin effect whenever it is invoked.
 */
package com.torberex.presentation.translate.text

object NavigateToLoginEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.NavigateToLogin
}
