/*
 * Reducer for a completed refresh: it replaces the whole item list with the supplied items, resets
 * paging from the refreshed page and stores the user.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class RefreshResultReducer(
    private val pagingList: ListResult.PagingList<ArchiveFeed>,
    private val items: List<ParticipateFeedUiModel>,
    private val me: UserEntity.MeEntity
) : (ParticipateHomeState) -> ParticipateHomeState {

    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        // Unlike the first-page reducer, items are taken as given and pagingList.items is never
        // read, so the caller must build the full list; a null nextKey becomes an empty string.
        return state.copy(
            loadState = LoadState.Loaded,
            items = items,
            nextKey = pagingList.nextKey ?: "",
            endOfPaginationReached = pagingList.endOfPaginationReached(),
            user = me
        )
    }
}
