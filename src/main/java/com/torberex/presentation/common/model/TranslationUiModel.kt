/*
 * UI copy of a translation that also carries romanized forms of both texts.
 */
package com.torberex.presentation.common.model

/**
 * Every field has a default, so a no-argument instance holds -1 ids, empty strings and false.
 */
data class TranslationUiModel(
    val id: Long = -1,
    val key: String = "",
    val fromLangId: Int = -1,
    val toLangId: Int = -1,
    val content: String = "",
    val translation: String = "",
    val isBookmarked: Boolean = false,
    val contentRomanize: String = "",
    val trRomanize: String = ""
)
