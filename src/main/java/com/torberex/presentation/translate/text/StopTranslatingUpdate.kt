/*
 * Update that returns the captured Loaded state with isTranslating cleared.
 */
package com.torberex.presentation.translate.text

class StopTranslatingUpdate(private val loaded: TextTranslateState.Loaded) :
    (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        // The passed-in state is ignored.
        return loaded.copy(isTranslating = false)
    }
}
