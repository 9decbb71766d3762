/*
 * Stores typed comment text by copying the captured Loaded snapshot with commentInput replaced, so
 * every other field comes from that snapshot and not from the incoming state.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailState.Loaded

internal class UpdateCommentStateUpdate(
    private val loaded: Loaded,
    private val comment: String
) : (PartProofreadDetailState) -> PartProofreadDetailState {

    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        return loaded.copy(commentInput = comment)
    }

}
