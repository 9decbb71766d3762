package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.langset.LangSet

class BookmarkToastMessage(
    private val item: Translation
) : () -> String {
    // item still carries the bookmark flag from before the toggle
    override fun invoke(): String {
        // An already-bookmarked item means this toggle removed it, so the cancel message shows.
        return if (item.isBookmarked) LangSet["favorite_cancel_msg"]
        else LangSet["favorite_added"]
    }
}
