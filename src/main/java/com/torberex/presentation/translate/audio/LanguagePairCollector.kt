/*
 * Collects language pair results for the view model. Loading is ignored, Success is passed to the
 * state reducer, and Error becomes a toast message.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class LanguagePairCollector(
    private val viewModel: AudioTranslationViewModel,
    private val currentState: AudioTranslationState.Success
) : FlowCollector<ApiResult<LanguagePair>> {

    override suspend fun emit(result: ApiResult<LanguagePair>) = when (result) {
        is ApiResult.Loading -> {}
        is ApiResult.Success -> {
            // LanguagePairState casts the result to Success, so only this branch may construct it.
            viewModel.setState(LanguagePairState(currentState, result))
        }
        is ApiResult.Error -> {
            // LanguagePairErrorMessage casts to Error, so it must only receive this branch's
            // result.
            viewModel.setToastEffect(LanguagePairErrorMessage(result))
        }
    }
}
