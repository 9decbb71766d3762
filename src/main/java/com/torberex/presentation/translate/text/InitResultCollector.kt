/*
 * Maps each initialization result to a screen state. Loading and Error set fixed states. Success
 * chooses the language pair, normalizes the pending input, saves the pair through the use case and
 * sets Loaded. If there is input, it then starts a translation after a short delay.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.text.model.TextTranslateInitializeBundle

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class InitResultCollector(private val viewModel: TextTranslateViewModel) : FlowCollector<ApiResult<TextTranslateInitializeBundle>> {
    override suspend fun emit(value: ApiResult<TextTranslateInitializeBundle>) {
        when (value) {
            is ApiResult.Loading -> viewModel.setState(SetLoadingStateAction)
            is ApiResult.Success -> {
                val (user, languagePairUiModel, aiplusToneInfos, languagePairsFromClipboard) = value.data
                // The clipboard pair is used only when it has exactly two entries. For example, a
                // one-entry list falls back to both stored languages.
                val currentFromLanguage = languagePairsFromClipboard.getOrNull(0)
                    .takeIf { languagePairsFromClipboard.size == 2 } ?: languagePairUiModel.from
                val currentToLanguage = languagePairsFromClipboard.getOrNull(1)
                    .takeIf { languagePairsFromClipboard.size == 2 } ?: languagePairUiModel.to
                var currentInput: String? = viewModel.content

                // The literal text "null" counts as no input, and orEmpty then turns null into an
                // empty string.
                if (currentInput == "null") currentInput = null
                currentInput = currentInput.orEmpty()

                viewModel.updateTranslateLanguagePairUseCase.invoke(
                    listOf(
                        currentFromLanguage.id,
                        currentToLanguage.id
                    )
                )

                viewModel.setState(
                    SetLoadedStateAction(
                        currentFromLanguage,
                        viewModel,
                        aiplusToneInfos,
                        user,
                        currentInput,
                        currentToLanguage
                    )
                )

                if (currentInput.isNotEmpty()) {
                    // The translation starts only after Loaded has been set, with a 100 ms pause
                    // in between.
                    delay(100L)

                    viewModel.translate(currentInput)
                }
            }


            is ApiResult.Error -> {
                viewModel.setState(SetErrorStateAction)
            }
        }
    }
}
