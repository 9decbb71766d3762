/*
 * Handles results of deleting a recent translation. Loading is skipped, success refreshes the
 * recent list tagged DELETE, and an error posts a toast.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.home.model.RecentTrsRefreshType
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteRecentTrCollector(
    private val viewModel: TranslateHomeViewModel,
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                viewModel.refreshRecentTranslates(RecentTrsRefreshType.DELETE)
            }
            is ApiResult.Error -> {
                // The message is built inline as a lambda, using the base exception's message or
                // the localized "disconnect_interval" fallback.
                viewModel.setToastEffect { value.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval") }
            }
        }
    }
}
