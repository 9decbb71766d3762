/*
 * Produces a state reducer that replaces the proofread result items with a new list, keeping the
 * rest of the captured Loaded state.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.lite.UserProofreadResultUiModel

class ProofreadSentenceToggleStateUpdate(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val newItemState: List<UserProofreadResultUiModel>
) : (ReqProofreadDetailState) -> ReqProofreadDetailState {

    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        // The list is passed to copy by position, so it fills the first constructor parameter of
        // the proofreadResults holder; that holder's other fields stay as they were.
        val newProofreadResults = loaded.proofreadResults.copy(newItemState)
        return loaded.copy(
            proofreadResults = newProofreadResults
        )
    }
}
