/*
 * Builds a NavigateToAiPlus effect carrying the captured state's input text.
 */
package com.torberex.presentation.translate.text

class NavigateToAiPlusEffect(
    private val currentState: TextTranslationState
) : () -> TextTranslationEffect {
    override fun invoke(): TextTranslationEffect = TextTranslationEffect.NavigateToAiPlus(
        text = currentState.input
    )
}
