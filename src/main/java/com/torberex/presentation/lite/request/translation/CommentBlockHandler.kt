/*
 * Answers a block request on a comment by showing the fragment an alert built by blockUserDialog.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.dialog.blockUserDialog

internal class CommentBlockHandler(
    private val fragment: ReqTranslationDetailFragment
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        // No intent is sent here; ReportCommentClicked goes out only if the dialog invokes the
        // wrapped CommentBlockConfirmAction.
        fragment.showAlert(
            blockUserDialog(
                CommentBlockConfirmAction(
                    fragment,
                    comment
                )
            )
        )
    }
}
