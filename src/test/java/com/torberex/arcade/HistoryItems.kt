/*
 * Reads the mission history's paged list in a test without a RecyclerView: a bare
 * PagingDataPresenter follows the view model's pages, and the returned lambda snapshots whatever
 * has loaded so far.
 */
package com.torberex.arcade

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryFragment
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryViewModel
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The mission history's list as its view model pages it to the screen (the latest filter's); returns a reader. */
internal fun historyItems(history: ArcadeNewHistoryFragment): () -> List<ArcadeNewHistoryUiModel> {
    val viewModel = ViewModelProvider(history)[ArcadeNewHistoryViewModel::class.java]
    // No event needs handling because nothing is drawn; snapshot reads the presenter's own loaded
    // items.
    val presenter = object : PagingDataPresenter<ArcadeNewHistoryUiModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<ArcadeNewHistoryUiModel>) {}
    }
    // collectLatest drops the previous PagingData when a new one arrives, so a filter change
    // replaces the list; the job lives as long as the view model's scope.
    viewModel.viewModelScope.launch { viewModel.histories.collectLatest { presenter.collectFrom(it) } }
    return { presenter.snapshot().items }
}
