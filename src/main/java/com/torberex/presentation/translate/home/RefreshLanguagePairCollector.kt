/*
 * Handles a refreshed language pair. On success it reads the aiplus tone index, applies a state
 * update built from the captured Success state, and then refreshes recent translations tagged
 * INSERT. Errors become a toast.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.data
import com.torberex.presentation.translate.home.model.RecentTrsRefreshType
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshLanguagePairCollector(
    private val viewModel: TranslateHomeViewModel,
    private val currentState: TranslateHomeState.Success,
) : FlowCollector<ApiResult<LanguagePair>> {

    override suspend fun emit(value: ApiResult<LanguagePair>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // The data here may be null, and RefreshLanguagePairSuccessUpdate then falls back
                // to tone index 0.
                val aiplusToneIndex = viewModel.getAiplusToneIndexUseCase(Unit).data
                viewModel.setState(RefreshLanguagePairSuccessUpdate(aiplusToneIndex, value, currentState))
                viewModel.refreshRecentTranslates(RecentTrsRefreshType.INSERT)
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(RefreshLanguagePairErrorMessage(value))
            }
        }
    }
}
