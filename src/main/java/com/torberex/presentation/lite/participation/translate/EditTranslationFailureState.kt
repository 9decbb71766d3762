/*
 * A reducer that returns the Loaded state given at construction; EditTranslationFailureHandler
 * builds it with isLoading already cleared.
 */
package com.torberex.presentation.lite.participation.translate

class EditTranslationFailureState(
    private val completeState: TranslationSubmissionState.Loaded
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(currentState: TranslationSubmissionState): TranslationSubmissionState {
        return completeState
    }
}
