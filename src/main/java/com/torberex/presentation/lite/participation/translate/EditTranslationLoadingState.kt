/*
 * A reducer that returns the Loaded state given at construction; runEditTranslation builds it with
 * isLoading set to true before calling the use case.
 */
package com.torberex.presentation.lite.participation.translate

class EditTranslationLoadingState(
    private val loadState: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return loadState
    }
}
