/*
 * Chooses the bookmark toast text from the item's flag: a bookmarked item gets
 * "favorite_cancel_msg", any other gets "favorite_added".
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslateRecentUiModel

internal class BookmarkToastMessage(
    private val item: TranslateRecentUiModel,
) : () -> String {

    override fun invoke(): String {
        return if (item.isBookmarked) LangSet.get("favorite_cancel_msg")
        else LangSet.get("favorite_added")
    }
}
