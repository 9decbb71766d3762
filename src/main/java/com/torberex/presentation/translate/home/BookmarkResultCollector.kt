/*
 * Handles each result of a bookmark toggle flow for one recent-translation item. Loading is
 * skipped. Success shows a toast and refreshes the recent list tagged BOOKMARK. Error shows a
 * toast built from the failure.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.TranslateRecentUiModel
import com.torberex.presentation.translate.home.model.RecentTrsRefreshType

import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkResultCollector(
    private val viewModel: TranslateHomeViewModel,
    private val item: TranslateRecentUiModel,
) : FlowCollector<ApiResult<List<TranslateBookmarkEntity>>> {

    override suspend fun emit(value: ApiResult<List<TranslateBookmarkEntity>>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // The toast reads isBookmarked from the item given at construction, not from the
                // list that the following refresh loads.
                viewModel.setToastEffect(BookmarkToastMessage(item))
                viewModel.refreshRecentTranslates(RecentTrsRefreshType.BOOKMARK)
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(BookmarkErrorMessage(value))
            }
        }
    }
}
