/*
 * Builds a state reducer for a fetched next page of chat messages. The reducer returns a copy of
 * the captured Loaded state with the page's nextKey, and with the new messages placed after the
 * existing ones before refine runs.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.presentation.pro.model.ProofreadChatMessageState
import com.torberex.presentation.pro.model.refine

/**
 * The lambda's argument is ignored, so the result rests on loaded as it was when this update was
 * created.
 */
@Suppress("FunctionNaming")
internal fun FetchNextPageStateUpdate(
    loaded: ProProofreadChatState.Loaded,
    pagingList: ListResult.PagingList<ProofreadChatMessage>,
    newItems: List<ProofreadChatMessageState>
) = { _: ProProofreadChatState ->
    loaded.copy(
        nextKey = pagingList.nextKey,
        items = (loaded.items + newItems).refine()
    )
}
