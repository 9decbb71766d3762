/*
 * A failure callback that ignores the Throwable it receives, copies the captured Loaded state with
 * isLoading false, and sets that through EditTranslationFailureState.
 */
package com.torberex.presentation.lite.participation.translate

class EditTranslationFailureHandler(
    private val loaded: TranslationSubmissionState.Loaded,
    private val model: TranslationSubmissionViewModel
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val completeState = loaded.copy(isLoading = false)
        model.setState(
            EditTranslationFailureState(completeState)
        )
    }
}
