/*
 * Merges one fetched page into the proofread home state by appending its items and advancing the
 * paging cursor.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed

internal class LoadMoreItemsResponseUpdate(private val response: ListResult.PagingList<ArchiveFeed>) :
    (ProofreadHomeState) -> ProofreadHomeState {
    override fun invoke(state: ProofreadHomeState): ProofreadHomeState =
        state.copy(
            proofreadList = state.proofreadList + response.items,
            nextKey = response.nextKey,
            endOfPaginationReached = response.endOfPaginationReached(),
        )
}
