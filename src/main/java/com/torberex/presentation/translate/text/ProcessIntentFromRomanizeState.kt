/*
 * Reducer that flips the source-side romanization toggle and leaves all other state fields
 * unchanged.
 */
package com.torberex.presentation.translate.text

class ProcessIntentFromRomanizeState : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState) = state.copy(
        isFromRomanizeClicked = !state.isFromRomanizeClicked
    )
}
