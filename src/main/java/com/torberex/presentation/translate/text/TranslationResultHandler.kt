/*
 * Routes each translation outcome: a success updates the screen state and a failure may raise a
 * toast.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult

class TranslationResultHandler(private val viewModel: TextTranslateViewModel) {
    suspend fun handle(result: Result<TranslationResult>) {
        when (result) {
            is Result.Success -> {
                val translationResult = result.data

                val currentState = viewModel.state.value
                // A success that arrives while the screen is not Loaded is dropped. The Loaded
                // snapshot is passed so the action copies it.
                if (currentState is TextTranslateState.Loaded) {
                    viewModel.setState(ApplyTranslationResultAction(translationResult, currentState, viewModel))
                }
            }

            is Result.Failure -> {
                // Failures that are not a BaseException raise no toast, and the message is read
                // only when the effect runs.
                result.exception.asBaseExceptionOrNull()?.let {
                    viewModel.setToastEffect(ExceptionMessageProvider(it))
                }
            }
        }
    }
}
