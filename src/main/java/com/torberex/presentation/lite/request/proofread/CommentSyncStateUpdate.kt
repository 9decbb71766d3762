/*
 * Produces a state reducer that puts a new comment list into the loaded screen state.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.lite.Comment

class CommentSyncStateUpdate(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val comments: List<Comment>
) : (ReqProofreadDetailState) -> ReqProofreadDetailState {

    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        // The passed state is ignored, so the result is the captured Loaded snapshot with only the
        // comments replaced.
        return loaded.copy(
            comments = CommentState(comments = comments)
        )
    }
}
