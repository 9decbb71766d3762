/*
 * State reducer that closes the comment input layout and clears its typed text.
 */
package com.torberex.presentation.lite.request.translation

internal class AddCommentClearInputState(
    private val loaded: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    /**
     * Ignores the incoming state and copies the captured snapshot.
     */
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState =
        loaded.copy(visibleCommentInputLayout = false, inputComment = "")
}
