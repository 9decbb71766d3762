/*
 * Read-only contract for translation items: key, both texts, both language ids, bookmark flag.
 */
package com.torberex.domain.model.translate

interface BookmarkAbleTr {
    val key: String
    val content: String
    val translation: String
    val fromLangId: Int
    val toLangId: Int
    val isBookmarked: Boolean
}
