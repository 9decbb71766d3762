/*
 * Handles each language-pair result after a swap. On success it re-translates the recording and
 * vibrates once. On error it shows a toast.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SwapLanguageResultCollector(
    private val viewModel: AudioTranslationResultViewModel
) : FlowCollector<ApiResult<LanguagePair>> {
    override suspend fun emit(value: ApiResult<LanguagePair>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // These two calls run for every Success the pair flow emits, not just the first.
                viewModel.translateRecording()
                viewModel.torberexVibrator.vibrateOnce()
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(SwapLanguageErrorMessage(value))
            }
        }
    }
}
