/*
 * Produces the NavigateAccountInfo effect whenever it is invoked.
 */
package com.torberex.presentation.translate.text

object NavigateAccountInfoEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.NavigateAccountInfo
}
