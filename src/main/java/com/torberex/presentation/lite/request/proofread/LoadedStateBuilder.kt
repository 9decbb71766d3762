/*
 * Builds a fresh Loaded screen state from a fetched detail and its comments, and ignores whatever
 * state it is given.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.lite.UserProofreadResultUiModel

internal class LoadedStateBuilder(private val detail: ProofreadDetail, private val comments: List<Comment>) : (ReqProofreadDetailState) -> ReqProofreadDetailState {
    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        val waitingState = WaitingState.from(detail)
        // Each response becomes a result UI model. Sorting descending on a Boolean puts selected
        // items first, because true sorts above false. The sort is stable, so items keep their
        // original order within each group.
        val proofreadResults = ProofreadResults(detail.responses.map { response ->
            UserProofreadResultUiModel.from(response, detail.content, detail.status)
        }.sortedByDescending { item ->
            item.isSelected
        })
        val reRequestState = ReRequestState.from(detail)
        val commentState = CommentState(comments)
        // isRefreshing is always reset to false here, which clears the flag that CopyLoadedState
        // turns on.
        return ReqProofreadDetailState.Loaded(
            detail = detail,
            waiting = waitingState,
            proofreadResults = proofreadResults,
            reRequest = reRequestState,
            comments = commentState,
            isRefreshing = false,
        )
    }
}
