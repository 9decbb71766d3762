/*
 * Handles the result of the swap request: an error shows a toast, and a success starts collecting
 * the language-pair flow, passing each emitted result to SwapLanguageCollector along with the same
 * Loaded state.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class SwapLanguageRequestCollector(
    private val viewModel: TextTranslateViewModel,
    private val currentStateIf: TextTranslateState.Loaded
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapLanguageRequestErrorMessage(value))
            }
            is ApiResult.Success -> {
                // collect suspends this emit until the pair flow completes.
                viewModel.getTranslateLanguagePairByFlowUseCase(Unit)
                    .asResult()
                    .collect(SwapLanguageCollector(viewModel, currentStateIf))
            }
            else -> {}
        }
    }
}
