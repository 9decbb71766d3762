package com.torberex.app.ui.arcade.history

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.torberex.app.ui.arcade.history.viewmodels.ArcadeHistoryViewModel

class LoadStateCollector(
    private val list: ArcadeHistoryList,
    private val viewModel: ArcadeHistoryViewModel
) {

    /**
     * A refresh error sets both flags false; the empty flag also waits for endOfPaginationReached,
     * so a blank page with more to load never counts as empty.
     */
    fun collect(loadState: CombinedLoadStates) {
        // Loading while the refresh is in progress.
        val isLoading = loadState.refresh is LoadState.Loading
        // Empty once refresh and append have finished and the adapter holds no items.
        val isListEmpty = loadState.refresh is LoadState.NotLoading &&
                loadState.append is LoadState.NotLoading && loadState.append.endOfPaginationReached
                && list.adapter.itemCount == 0

        with(viewModel) {
            trigger.setLoading(isLoading)
            trigger.setEmpty(isListEmpty)
        }
    }
}
