/*
 * Reducer applied when the first page of archive feeds arrives: it replaces the item list rather
 * than appending to it, and marks the state as loaded.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed

class FetchFirstPageReducer(
    private val viewModel: ParticipateHomeViewModel,
    private val pagingList: ListResult.PagingList<ArchiveFeed>,
) : (ParticipateHomeState) -> ParticipateHomeState {

    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        // Banners come first, followed by the page's feeds converted with the view model's
        // toUiModel extension; a null nextKey is stored as an empty string.
        return state.copy(
            loadState = LoadState.Loaded,
            items = viewModel.banners() + with(viewModel) { pagingList.items.toUiModel() },
            nextKey = pagingList.nextKey ?: "",
            endOfPaginationReached = pagingList.endOfPaginationReached()
        )
    }
}
