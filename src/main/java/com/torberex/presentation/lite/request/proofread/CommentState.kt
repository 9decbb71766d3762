/*
 * Holds a comment list and derives the section's visibility and a counted title from it.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.langset.LangSet

data class CommentState(
    val comments: List<Comment> = emptyList()
) {
    val visible: Boolean
        get() = comments.isNotEmpty()

    /**
     * Three comments give the localized label, a space, then "(3)".
     */
    val title: String
        get() = "${LangSet["comments"]} (${comments.size})"
}
