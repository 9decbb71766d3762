/*
 * Replaces any current state with Loading and drops all earlier data.
 */
package com.torberex.presentation.translate.text

object SetLoadingStateAction : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return TextTranslateState.Loading
    }
}
