/*
 * Answers a delete request on a comment by showing the fragment an alert built by
 * deleteCommentDialog.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.dialog.deleteCommentDialog

internal class CommentDeleteHandler(
    private val fragment: ReqTranslationDetailFragment
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        // No intent is sent here; DeleteCommentClicked goes out only if the dialog invokes the
        // wrapped CommentDeleteConfirmAction.
        fragment.showAlert(
            deleteCommentDialog(
                CommentDeleteConfirmAction(
                    fragment,
                    comment
                )
            )
        )
    }
}
