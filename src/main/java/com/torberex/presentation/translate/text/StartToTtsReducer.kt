/*
 * Flips target-side speech playback and clears the source flag, so at most one side is marked as
 * playing in the result.
 */
package com.torberex.presentation.translate.text

class StartToTtsReducer(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isFromTtsPlaying = false,
            isToTtsPlaying = !currentStateIf.isToTtsPlaying
        )
    }
}
