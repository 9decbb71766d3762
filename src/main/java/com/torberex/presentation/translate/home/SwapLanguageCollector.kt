/*
 * Handles the result of a language swap. On success it collects the language pair flow into
 * SwapLanguageResultCollector to show the swapped pair, and on failure it shows a toast.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult

import kotlinx.coroutines.flow.FlowCollector

internal class SwapLanguageCollector(
    private val viewModel: TranslateHomeViewModel,
    private val currentState: TranslateHomeState.Success,
) : FlowCollector<ApiResult<Unit>> {

    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // collect suspends here until the pair flow completes, so this emit does not
                // return while that flow is still emitting.
                viewModel.getTranslateLanguagePairByFlowUseCase(Unit)
                    .asResult()
                    .collect(SwapLanguageResultCollector(viewModel, currentState))
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapLanguageUnitErrorMessage(value))
            }
        }
    }

}
