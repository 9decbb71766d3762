/*
 * Builds the toast text for a bookmark toggle, picking a LangSet key from the item's isBookmarked
 * flag as read at invoke time.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.langset.LangSet

class BookmarkToggleMessage(
    private val item: Translation
) : () -> String {
    override fun invoke(): String = if (item.isBookmarked) {
        LangSet.get("favorite_cancel_msg")
    } else {
        LangSet.get("favorite_added")
    }
}
