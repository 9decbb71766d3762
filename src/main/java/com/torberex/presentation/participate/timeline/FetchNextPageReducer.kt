/*
 * Reducer for a later page: it appends already converted items to the existing list and takes the
 * paging cursor from the fetched page.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class FetchNextPageReducer(
    private val nextItems: List<ParticipateFeedUiModel.Item>,
    private val pagingList: ListResult.PagingList<ArchiveFeed>
) : (ParticipateHomeState) -> ParticipateHomeState {

    /**
     * loadState is left unchanged, unlike the first-page reducer; items must already be UI models,
     * because this reducer has no view model to convert them.
     */
    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        return state.copy(
            items = state.items + nextItems,
            nextKey = pagingList.nextKey ?: "",
            endOfPaginationReached = pagingList.endOfPaginationReached()
        )
    }
}
