/*
 * Acts as a state reducer that discards whatever state it receives and always returns the
 * completeState it was built with.
 */
package com.torberex.presentation.lite.participation.translate

class CompleteStateReplacer(
    private val completeState: TranslationSubmissionState.Loaded,
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(state: TranslationSubmissionState): TranslationSubmissionState {
        return completeState
    }
}
