/*
 * Routes streamed result chunks into the home screen state: data chunks append text to the Loaded
 * result, and meta chunks replace it with the final content.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.FlowCollector

class AiPlusResultCollector(private val viewModel: AiPlusHomeViewModel) : FlowCollector<AiPlusResultEntity> {

    override suspend fun emit(value: AiPlusResultEntity) {
        val data = value.data
        if (data != null) {
            val loaded = viewModel.state.value as? AiPlusHomeState.Loaded ?: return
            viewModel.setState(AiPlusResultDataState(loaded, data))
        } else {
            val meta = value.meta ?: return
            val loaded = viewModel.state.value as? AiPlusHomeState.Loaded
            if (loaded != null) {
                viewModel.setState(AiPlusResultMetaState(meta, loaded))
            }
            // Runs for every meta chunk, even when the state is no longer Loaded and no reducer
            // was set.
            viewModel.updateAiPlusHistoryList()
        }
    }
}
