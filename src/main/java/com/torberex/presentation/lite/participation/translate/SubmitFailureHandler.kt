/*
 * Failure callback that restores the captured Loaded state with isLoading cleared and does not
 * read the error itself.
 */
package com.torberex.presentation.lite.participation.translate

class SubmitFailureHandler(
    private val state: TranslationSubmissionState.Loaded,
    private val model: TranslationSubmissionViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.setState(
            CompleteStateReplacer(state.copy(isLoading = false))
        )
    }
}
