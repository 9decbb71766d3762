/*
 * Applies a translation result to the view model: success copies the AI and similar translations
 * into state, and failure may show a toast.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult

class HandleTranslationResult(
    private val viewModel: TextTranslationViewModel
) {
    suspend operator fun invoke(result: Result<TranslationResult>) {
        when (result) {
            is Result.Success -> viewModel.setState(
                UpdateAiTranslationState(result.data)
            )
            is Result.Failure -> {
                // Only failures whose exception converts to a base exception show a message; any
                // other failure produces no effect.
                result.exception.asBaseExceptionOrNull()?.let { exception ->
                    viewModel.setToastEffect(ExceptionMessageProvider(exception))
                }
            }
        }
    }
}
