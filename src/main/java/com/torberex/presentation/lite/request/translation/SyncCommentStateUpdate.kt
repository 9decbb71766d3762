/*
 * Works as a reducer applied to the detail state.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.lite.Comment

/** Replaces the comment list of the loaded state. */
internal class SyncCommentStateUpdate(
    private val currentStateIf: ReqTranslationDetailState.Loaded,
    private val commentList: List<Comment>
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {

    /**
     * The incoming state is ignored, so its differences from the captured Loaded snapshot are
     * dropped and only the comment list is replaced.
     */
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState = currentStateIf.copy(
        commentList = commentList
    )
}
