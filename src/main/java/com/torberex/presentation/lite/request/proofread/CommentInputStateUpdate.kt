/*
 * Produces a state reducer that turns on the comment input in the footer.
 */
package com.torberex.presentation.lite.request.proofread

class CommentInputStateUpdate(
    private val loaded: ReqProofreadDetailState.Loaded
) : (ReqProofreadDetailState) -> ReqProofreadDetailState {

    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        //now user can input the comment
        return loaded.copy(
            footer = FooterState(visibleInput = true)
        )
    }
}
