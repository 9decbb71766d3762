/*
 * Drives the archive list from intents to state. Setup, Refresh and FilterChanged store the
 * options first, then load the total count and the first page and replace the list. FetchNextPage
 * appends pages using the stored key until the end flag is set. Filter clicks and feed buttons
 * only emit one-off effects built from the current state. Use-case failures are rethrown as
 * exceptions and are not turned into state.
 */
package com.torberex.presentation.archive

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.usecase.archive.ArchiveQuery
import com.torberex.domain.usecase.archive.GetArchiveCountUseCase
import com.torberex.domain.usecase.archive.GetArchiveHistoriesUseCase
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Combines the screen's filter selections with the feed type into the single query both use cases
 * take.
 */
internal fun ArchiveFilterOptions.toArchiveQuery(feedType: FeedType) = ArchiveQuery(
    serviceType = serviceType,
    requestType = requestType,
    feedType = feedType,
    status = status
)

@HiltViewModel
class ArchiveViewModel @Inject constructor(
    private val getArchiveHistoriesUseCase: GetArchiveHistoriesUseCase,
    private val getArchiveCountUseCase: GetArchiveCountUseCase
) : MVIViewModel<ArchiveIntent, ArchiveState, ArchiveEffect>() {

    override fun createInitialState(): ArchiveState = ArchiveState()

    override suspend fun processIntent(intent: ArchiveIntent) {
        when (intent) {
            is ArchiveIntent.Setup -> setup(intent.options, intent.feedType)
            is ArchiveIntent.FilterChanged -> applyNewFilter(intent.options)
            is ArchiveIntent.FetchNextPage -> fetchNextPage()
            is ArchiveIntent.Refresh -> refresh(state.value.options)
            is ArchiveIntent.FilterClicked -> navigateToFilter()
            is ArchiveIntent.FeedActionButtonClicked -> onFeedButtonClicked(intent.action)
        }
    }

    // loadState is not changed here, so on first setup it stays at the default Loading until
    // fetchFirstPage sets Loaded.
    private suspend fun setup(options: ArchiveFilterOptions, feedType: FeedType) {
        setState { copy(feedType = feedType, options = options) }
        fetchFirstPage(options, feedType)
    }

    private suspend fun applyNewFilter(newOptions: ArchiveFilterOptions) {
        // Uses equals, so re-applying the same selection does not trigger a reload.
        if (newOptions == state.value.options) return
        refresh(newOptions)
    }

    private suspend fun refresh(options: ArchiveFilterOptions) {
        // Options are stored before the fetch so that later FetchNextPage calls page with the new
        // filter. Items are not cleared, so the old list stays while refreshing.
        setState { copy(loadState = LoadState.Refreshing, options = options) }
        fetchFirstPage(options, state.value.feedType)
    }

    private suspend fun fetchFirstPage(
        options: ArchiveFilterOptions,
        feedType: FeedType
    ) {
        // Each helper awaits inside its own coroutineScope, so the count and the first page load
        // one after the other rather than in parallel.
        val totalItemCount = asyncGetTotalHistoryCount(options, feedType)
        // A null key asks for the first page.
        val list = asyncLoadHistories(options, feedType, null)
        setState {
            copy(
                loadState = LoadState.Loaded,
                totalItemCount = totalItemCount,
                items = list.items,
                nextKey = list.nextKey.orEmpty(),
                endOfPaginationReached = list.endOfPaginationReached()
            )
        }
    }

    private suspend fun fetchNextPage() {
        val curState = state.value
        // Once the last page has been seen, further requests do nothing until a refresh resets the
        // flag.
        if (curState.endOfPaginationReached) return

        val options = curState.options
        val feedType = curState.feedType
        val nextKey = curState.nextKey
        val list = asyncLoadHistories(options, feedType, nextKey)
        setState {
            copy(
                items = (items + list.items),
                nextKey = list.nextKey.orEmpty(),
                endOfPaginationReached = list.endOfPaginationReached()
            )
        }
    }

    private suspend fun asyncLoadHistories(
        options: ArchiveFilterOptions,
        feedType: FeedType,
        nextKey: String?
    ): ListResult.PagingList<ArchiveFeed> = coroutineScope {
        async {
            val query = options.toArchiveQuery(feedType)
            val params = GetArchiveHistoriesUseCase.Params(query, nextKey)
            when (val result = getArchiveHistoriesUseCase(params)) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        }.await()
    }

    private suspend fun asyncGetTotalHistoryCount(
        options: ArchiveFilterOptions,
        feedType: FeedType
    ): Int = coroutineScope {
        async {
            val query = options.toArchiveQuery(feedType)
            when (val result = getArchiveCountUseCase(query)) {
                is Result.Success -> result.data.value
                is Result.Failure -> throw result.exception
            }
        }.await()
    }

    private fun navigateToFilter() {
        val options = state.value.options
        val feedType = state.value.feedType
        // Sends the current filter and feed type so the filter screen opens with them.
        setEffect { ArchiveEffect.NavigateToFilter(options, feedType) }
    }

    private fun onFeedButtonClicked(action: FeedButtonAction) {
        when (action) {
            is FeedButtonAction.TranslateSelect -> {
                // Finds the feed whose id matches the button's value. If none matches, no effect
                // is sent.
                state.value.items.find { it.id == action.value }?.let {
                    setEffect { ArchiveEffect.NavigateToTranslateDetail(it) }
                }
            }
            is FeedButtonAction.TranslateSubmit -> {
            }
            is FeedButtonAction.ProofreadSelect -> {
                state.value.items.find { it.id == action.value }?.let {
                    setEffect { ArchiveEffect.NavigateToProofreadDetail(it) }
                }
            }
            is FeedButtonAction.ProofreadSubmit -> {
            }
            is FeedButtonAction.ShowToast -> setToastEffect { action.value }
        }
    }
}
