/*
 * Flat-map step that ignores the incoming signal value and emits into the collector everything
 * from a one-item flow holding the view model's initialize result.
 */
package com.torberex.presentation.splash

import com.torberex.core.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class InitializeFlatMapTransform(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: BaseViewModel.SignalState
    ) {
        collector.emitAll(flowOf(viewModel.initialize()))
    }
}
