/*
 * Supplies the effect that navigates to the auth screen.
 */
package com.torberex.presentation.translate.text

object NavigateToAuthEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.NavigateToAuth
}
