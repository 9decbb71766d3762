/*
 * Clears both speech-playback flags in a copy of the Loaded state, whatever their previous values;
 * all other fields are kept.
 */
package com.torberex.presentation.translate.text

class StopTtsReducer(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isFromTtsPlaying = false,
            isToTtsPlaying = false
        )
    }
}
