/*
 * Immutable record of a keyed text, its translation, both language ids and a bookmark flag.
 */
package com.torberex.presentation.common.model

data class TranslateBookmarkUiModel(
    val key: String,
    val fromLangId: Int,
    val toLangId: Int,
    val content: String,
    val translation: String,
    val isBookmarked: Boolean
)
