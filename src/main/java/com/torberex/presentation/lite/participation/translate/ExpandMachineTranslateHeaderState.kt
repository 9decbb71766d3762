/*
 * A reducer that ignores the current state and returns the Loaded state it was constructed with.
 */
package com.torberex.presentation.lite.participation.translate

class ExpandMachineTranslateHeaderState(
    private val state: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return state
    }
}
