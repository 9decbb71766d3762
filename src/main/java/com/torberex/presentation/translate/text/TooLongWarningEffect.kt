/*
 * A stateless singleton that yields a warning effect for a request that is too long.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.Warnings

internal data object TooLongWarningEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect =
        TextTranslateEffect.ShowWarning(Warnings.TooLongRequest)
}
