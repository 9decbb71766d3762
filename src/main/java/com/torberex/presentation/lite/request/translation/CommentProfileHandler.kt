/*
 * Opens the profile of a comment's author by deep-linking the fragment to DeepLink.Profile with
 * the comment's userId.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink

internal class CommentProfileHandler(
    private val fragment: ReqTranslationDetailFragment
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        fragment.deepLink(DeepLink.Profile(comment.userId))
    }
}
