/*
 * Helper that pushes a single ApiResult.Loading into a collector of NewHomeInitializeBundle
 * results.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.NewHomeInitializeBundle
import kotlinx.coroutines.flow.FlowCollector

private class InitializeLoadingEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<NewHomeInitializeBundle>>,
    ) {
        // emit suspends until the collector has handled the value.
        collector.emit(ApiResult.Loading)
    }
}
