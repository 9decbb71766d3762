/*
 * On each signal, it forwards every value of the view model's initialize() flow to the collector;
 * the signal value is never read.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TranslateHomeFlatMapLatest(
    private val viewModel: TranslateHomeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: BaseViewModel.SignalState) {
        collector.emitAll(viewModel.initialize())
    }
}
