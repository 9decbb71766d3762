/*
 * A stateless singleton that returns the pop-back navigation effect when invoked.
 */
package com.torberex.presentation.translate.text

internal data object BackNavEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.NavPopback
}
