/*
 * When invoked, this combines the view model's language-pair, system-language and tone flows, and
 * streams the merged value, wrapped by asResult, into the given collector.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class LanguageCombineTransform(
    private val viewModel: AudioTranslationViewModel,
) : suspend (FlowCollector<Any?>, BaseViewModel.SignalState) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, signal: BaseViewModel.SignalState) {
        // Nothing is emitted until each of the three flows has produced a value; after that, any
        // new value re-runs the combiner.
        val result = combine(
            flow = viewModel.getTranslateLanguagePairByFlowUseCase(Unit),
            flow2 = viewModel.getSystemLanguageIdAtFlowUseCase(Unit),
            flow3 = viewModel.getAiPlusToneInfoUseCase(Unit),
            transform = AudioTranslationResultCombiner()
        ).asResult()

        collector.emitAll(result)
    }
}
