/*
 * A state reducer that ignores the current state it is given and always returns the Loaded state
 * it was built with.
 */
package com.torberex.presentation.lite.participation.translate

class ApplySelectedMpteToInputState(
    private val state: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return state
    }
}
