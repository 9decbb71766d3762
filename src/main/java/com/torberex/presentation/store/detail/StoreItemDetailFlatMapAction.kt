/*
 * Sends the collector the item details paired with user info fetched under a Refresh cache policy,
 * wrapped by asResult.
 */
package com.torberex.presentation.store.detail

import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class StoreItemDetailFlatMapAction(
    private val viewModel: StoreItemDetailViewModel,
) : RunAction {
    override suspend fun run(collector: FlowCollector<Any>, context: Any?) {
        // combine emits nothing until both flows have emitted once. After that, it sends a new
        // pair whenever either flow emits again.
        collector.emitAll(
            combine(
                viewModel.getStoreItemDetailsUseCase(viewModel.itemId),
                viewModel.getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh)),
                StoreItemDetailResultMapper::invoke,
            ).asResult(),
        )
    }
}
