/*
 * Reducer that flips the target-side romanization toggle; applying it twice restores the original
 * value.
 */
package com.torberex.presentation.translate.text

class ProcessIntentToRomanizeState : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState) = state.copy(
        isToRomanizeClicked = !state.isToRomanizeClicked
    )
}
