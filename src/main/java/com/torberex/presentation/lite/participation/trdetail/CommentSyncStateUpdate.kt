/*
 * Reducer that replaces the comment list in the captured Loaded snapshot with the given list,
 * ignoring the incoming state and keeping the other fields as they were in the snapshot.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.lite.Comment

internal class CommentSyncStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val commentList: List<Comment>
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState = loaded.copy(
        commentList = commentList
    )
}
