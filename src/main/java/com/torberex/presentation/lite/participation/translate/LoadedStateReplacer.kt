/*
 * Reducer that ignores the current state and returns the given Loaded snapshot;
 * SubmitTranslationAction uses it to turn isLoading on before submitting.
 */
package com.torberex.presentation.lite.participation.translate

class LoadedStateReplacer(
    private val loaded: TranslationSubmissionState.Loaded,
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(state: TranslationSubmissionState): TranslationSubmissionState {
        return loaded
    }
}
