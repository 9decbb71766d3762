/*
 * Consumes language pair results after a swap. Success writes the new pair into state and calls
 * vibrateOnce, error shows a toast, and loading is skipped.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class SwapLanguageResultCollector(
    private val viewModel: TranslateHomeViewModel,
    private val currentState: TranslateHomeState.Success,
) : FlowCollector<ApiResult<LanguagePair>> {

    override suspend fun emit(value: ApiResult<LanguagePair>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // Each update copies the Success state captured before the swap, so every emitted
                // pair replaces only languagePair on that snapshot.
                viewModel.setState(SwapLanguageSuccessUpdate(currentState, value))
                viewModel.torberexVibrator.vibrateOnce()
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapLanguageErrorMessage(value))
            }
        }
    }
}
