/*
 * Runs an edit-translation request in two steps. It first sets a copy of the given Loaded state
 * with isLoading true, then calls the use case with params and sends an error to
 * EditTranslationErrorHandler or a success to EditTranslationCompleteHandler.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.domain.usecase.lite.EditTranslationUseCase

suspend fun TranslationSubmissionViewModel.runEditTranslation(
    loaded: TranslationSubmissionState.Loaded,
    params: EditTranslationUseCase.Params
) {
    setState(EditTranslationLoadingState(
            loadState = loaded.copy(
                isLoading = true
            )
        )
    )
    editTranslationUseCase.invoke(params).onComplete(
        onError = EditTranslationErrorHandler(this),
        onSuccess = EditTranslationCompleteHandler(this)
    )
}
