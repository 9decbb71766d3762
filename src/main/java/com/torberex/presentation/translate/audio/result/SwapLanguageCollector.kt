/*
 * Reacts to the result of a language swap. On success it re-reads the current language pair and
 * passes each pair result to the next collector. On failure it shows an error toast.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector

class SwapLanguageCollector(
    private val viewModel: AudioTranslationResultViewModel
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // collect suspends this emit for as long as the language-pair flow keeps emitting.
                viewModel.getTranslateLanguagePairByFlowUseCase(Unit)
                    .asResult()
                    .collect(SwapLanguageResultCollector(viewModel))
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapUnitErrorMessage(value))
            }
        }
    }
}
