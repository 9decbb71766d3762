/*
 * A no-argument callback that sends the fragment a ReportCommentClicked intent carrying the
 * captured comment when invoked.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.lite.Comment

internal class CommentBlockConfirmAction(
    private val fragment: ReqTranslationDetailFragment,
    private val comment: Comment
) : () -> Unit {
    override fun invoke() {
        fragment.setIntent(ReqTranslationDetailIntent.ReportCommentClicked(comment))
    }
}
