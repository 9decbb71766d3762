/*
 * Supplies a warning effect for matching source and target languages as a zero-argument function
 * object.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.Warnings

object SameLanguageEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.ShowWarning(Warnings.SameLanguage)
    }
}
