/*
 * Produces a state reducer that stores the text typed into the footer comment field.
 */
package com.torberex.presentation.lite.request.proofread

class UserCommentStateUpdate(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val input: String
) : (ReqProofreadDetailState) -> ReqProofreadDetailState {

    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        // Only userComment changes, so other footer fields such as visibleInput keep their
        // snapshot values; the passed state is ignored.
        val footer = loaded.footer.copy(userComment = input)
        return loaded.copy(
            footer = footer
        )
    }
}
