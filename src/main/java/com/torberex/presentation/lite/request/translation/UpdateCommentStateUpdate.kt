package com.torberex.presentation.lite.request.translation

/** Replaces the comment input text of the loaded state. */
internal class UpdateCommentStateUpdate(
    private val currentStateIf: ReqTranslationDetailState.Loaded,
    private val text: String
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {

    /**
     * Ignores the passed state; copies the captured Loaded state, changing only comment.
     */
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState = currentStateIf.copy(
        inputComment = text
    )
}
