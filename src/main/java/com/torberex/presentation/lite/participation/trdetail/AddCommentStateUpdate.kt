/*
 * Builds the state after a comment is added, hiding the comment input and clearing its text.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class AddCommentStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    /**
     * The incoming state is ignored; the result comes from the Loaded snapshot captured at
     * construction.
     */
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded.copy(
            visibleCommentInputLayout = false,
            inputComment = ""
        )
    }
}
