/*
 * Runs a translation submission. It first marks the captured state as loading, then calls the
 * submit use case with the prepared params. The result goes to SubmitErrorHandler on error or to
 * SubmitCompleteHandler on success.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.domain.usecase.lite.SubmitTranslationUseCase
import kotlinx.coroutines.CoroutineScope

class SubmitTranslationAction(
    private val state: TranslationSubmissionState.Loaded,
    private val model: TranslationSubmissionViewModel,
    private val param: SubmitTranslationUseCase.Params,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading flag is set before the use case is called, so it is already in state while
        // the submission runs.
        model.setState(LoadedStateReplacer(state.copy(isLoading = true)))
        // Inside with(model), submitTranslationUseCase is resolved on the view model.
        with(model) {
            submitTranslationUseCase(param)
                .onComplete(
                    onError = SubmitErrorHandler(model),
                    onSuccess = SubmitCompleteHandler(model)
                )
        }
    }
}
