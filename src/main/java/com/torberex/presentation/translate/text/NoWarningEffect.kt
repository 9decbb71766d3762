/*
 * Supplies a ShowWarning effect carrying Warnings.None, clearing any warning, as a zero-argument
 * function object.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.Warnings

object NoWarningEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.ShowWarning(Warnings.None)
    }
}
