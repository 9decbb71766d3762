/*
 * Reducer that replaces the current state with the given Loaded snapshot; the incoming state is
 * never read, so the input change must already be applied to that copy.
 */
package com.torberex.presentation.lite.participation.translate

class UpdateTranslateInputReplacer(
    private val loaded: TranslationSubmissionState.Loaded,
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(state: TranslationSubmissionState): TranslationSubmissionState {
        return loaded
    }
}
