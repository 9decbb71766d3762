/*
 * Wires a result flow to its collector and its error handler, so that both chunks and failures
 * become state changes.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class AiPlusResultStream(
    private val flow: Flow<AiPlusResultEntity>,
    private val viewModel: AiPlusHomeViewModel,
    private val loaded: AiPlusHomeState.Loaded
) {
    suspend fun collect() {
        // catch handles only upstream failures, after which the flow ends normally; exceptions
        // thrown by the collector pass through.
        flow.catch {
            val errorHandler = AiPlusResultErrorHandler(viewModel, loaded)
            errorHandler.handle(it)
        }.collect(AiPlusResultCollector(viewModel))
    }
}
