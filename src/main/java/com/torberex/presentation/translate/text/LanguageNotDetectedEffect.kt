/*
 * Supplies a warning effect for an undetected language as a zero-argument function object.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.Warnings

object LanguageNotDetectedEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.ShowWarning(Warnings.LanguageNotDetected)
    }
}
