/*
 * Fetches the next page of proofread request feeds in waiting status and hands it to the view
 * model. The paging key comes from the state snapshot given at construction. A success is applied
 * through the ProofreadHomeLoadMoreSuccess reducer, and a failure is rethrown so the caller's
 * error handler can react.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.Result
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.usecase.archive.ArchiveQuery
import com.torberex.domain.usecase.archive.GetArchiveHistoriesUseCase
import kotlinx.coroutines.CoroutineScope

internal class ProofreadHomeLoadMoreItems(
    private val viewModel: ProofreadHomeViewModel,
    private val currentState: ProofreadHomeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { copy(isLoadingMore = false) }

        // The query is fixed, so only lastKey changes between calls. A stale currentState would
        // therefore request the same page again.
        val params = GetArchiveHistoriesUseCase.Params(
            query = ArchiveQuery(
                serviceType = RequestServiceType.All,
                requestType = RequestType.Proofread,
                feedType = FeedType.Request,
                feedStatus = FeedStatus.Waiting,
            ),
            lastKey = currentState.nextKey,
        )

        when (val result = viewModel.getArchiveHistories(params)) {
            is Result.Success -> {
                // The cast assumes the use case returns a paging list, and any other ListResult
                // kind throws ClassCastException here.
                viewModel.setState(
                    ProofreadHomeLoadMoreSuccess(
                        response = result.data as ListResult.PagingList<ArchiveFeed>,
                    )
                )
            }
            // Failures propagate to the caller's error handler
            is Result.Failure -> throw result.exception
        }
    }

}
