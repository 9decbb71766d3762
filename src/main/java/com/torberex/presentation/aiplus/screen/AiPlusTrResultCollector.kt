/*
 * Turns each emitted translation result into a state update. Data takes priority, meta is used
 * only when data is null, and an entity with neither changes nothing.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.FlowCollector

internal class AiPlusTrResultCollector(
    private val model: AiPlusHomeViewModel
): FlowCollector<AiPlusResultEntity> {

    override suspend fun emit(value: AiPlusResultEntity) {
        // An update is applied only while the current state is Loaded, and otherwise the emission
        // is dropped. The reducer is built from the state read at emit time.
        value.data?.let { result ->
            if (model.state.value is AiPlusHomeState.Loaded) {
                model.setState(
                    AiPlusTrResultDataState(
                        model.state.value as AiPlusHomeState.Loaded, result
                    )
                )
            }
        } ?: run {
            // This branch is reached only when data is null.
            value.meta?.let { meta ->
                if (model.state.value is AiPlusHomeState.Loaded) {
                    model.setState(
                        AiPlusTrResultMetaState(
                            meta, model.state.value as AiPlusHomeState.Loaded
                        )
                    )
                }
            }
        }
    }
}
