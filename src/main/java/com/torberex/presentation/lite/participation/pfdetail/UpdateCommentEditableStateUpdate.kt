/*
 * Opens the comment input bar by copying the captured Loaded snapshot with visibleCommentInput set
 * to true; the state argument passed in is not read.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailState.Loaded

internal class UpdateCommentEditableStateUpdate(
    private val loaded: Loaded
) : (PartProofreadDetailState) -> PartProofreadDetailState {

    override fun invoke(state: PartProofreadDetailState): PartProofreadDetailState {
        return loaded.copy(visibleCommentInput = true)
    }
}
