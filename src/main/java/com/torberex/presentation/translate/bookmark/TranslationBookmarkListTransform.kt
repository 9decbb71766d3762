/*
 * Fetches the bookmark list through the view model's use case, wraps that flow as ApiResult values
 * and forwards each of them into the given collector.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TranslationBookmarkListTransform(private val viewModel: TranslationBookmarkViewModel) {
    suspend fun on(
        collector: FlowCollector<ApiResult<List<TranslateBookmarkEntity>>>,
        signal: BaseViewModel.SignalState
    ) {
        val flowResult = viewModel.getTranslateBookmarkListUseCase.invoke(Unit).asResult()

        // emitAll suspends until the upstream flow completes, so this call returns only after
        // every result has been delivered.
        collector.emitAll(flowResult)
    }
}
