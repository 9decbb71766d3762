/*
 * A no-argument callback that sends the fragment a DeleteCommentClicked intent carrying the
 * captured comment when invoked.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.lite.Comment

internal class CommentDeleteConfirmAction(
    private val fragment: ReqTranslationDetailFragment,
    private val comment: Comment
) : () -> Unit {
    override fun invoke() {
        fragment.setIntent(ReqTranslationDetailIntent.DeleteCommentClicked(comment))
    }
}
