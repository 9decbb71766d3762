/*
 * A reducer that never reads the current state it is given; it returns the Loaded state captured
 * when the instance was created.
 */
package com.torberex.presentation.lite.participation.translate

class ClickEditTranslationState(
    private val state: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return state
    }
}
