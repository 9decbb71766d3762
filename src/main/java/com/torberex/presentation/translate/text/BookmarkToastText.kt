/*
 * Chooses the toast text for a bookmark toggle from the translation's flag before it is flipped.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.langset.LangSet

class BookmarkToastText(
    private val translation: Translation
) : () -> String {
    override fun invoke(): String {
        // A translation that is already bookmarked is being removed, so the cancel message is
        // chosen.
        return if (translation.isBookmarked) {
            LangSet.get("favorite_cancel_msg")
        } else {
            LangSet.get("favorite_added")
        }
    }
}
