/*
 * Produces the Finish effect each time it is invoked.
 */
package com.torberex.presentation.translate.text

object FinishEffect : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.Finish
}
