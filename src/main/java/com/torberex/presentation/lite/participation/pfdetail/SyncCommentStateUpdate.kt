package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailState.Loaded

internal class SyncCommentStateUpdate(
    private val loaded: Loaded,
    private val commentList: List<Comment>
) : (PartProofreadDetailState) -> PartProofreadDetailState {

    /**
     * The incoming state is ignored. The result is built from the captured snapshot, so changes
     * made since then are lost.
     */
    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        // New comment list arrived: clear the input and close the comment bar
        return loaded.copy(commentInput = "", visibleCommentInput = false, commentList = commentList)
    }
}
