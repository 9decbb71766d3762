/*
 * Produces the ShowDuplicateChineseLanguage effect whenever it is invoked.
 */
package com.torberex.presentation.translate.text

object ShowDuplicateChineseLanguageEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.ShowDuplicateChineseLanguage
}
