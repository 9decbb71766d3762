/*
 * Flips source-side speech playback and turns the target side off, so at most one side is marked
 * as playing in the result.
 */
package com.torberex.presentation.translate.text

class StartFromTtsReducer(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isFromTtsPlaying = !currentStateIf.isFromTtsPlaying,
            isToTtsPlaying = false
        )
    }
}
