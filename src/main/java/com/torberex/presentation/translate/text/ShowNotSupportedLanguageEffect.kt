/*
 * Supplies the effect that shows the unsupported language dialog.
 */
package com.torberex.presentation.translate.text

object ShowNotSupportedLanguageEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.ShowNotSupportedLanguageDialog
}
