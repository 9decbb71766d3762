package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Runs initialization again for every incoming signal and emits its result.
class SettingHomeViewModelSpecialFlatMapLatest(
    private val model: SettingHomeViewModel,
) {
    /**
     * The signal state is never read; every call runs initialize again and emits that one result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        state: BaseViewModel.SignalState
    ) {
        collector.emitAll(
            flowOf(model.initialize())
        )
    }
}
