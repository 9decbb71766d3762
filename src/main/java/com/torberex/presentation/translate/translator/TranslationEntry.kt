package com.torberex.presentation.translate.translator

import androidx.compose.runtime.Stable

/**
 * @param content text to translate
 * @param fromLanguageId original language id
 * @param toLanguageId release language id
 */
@Stable
data class TranslationEntry(
    val content: String,
    val fromLanguageId: Int,
    val toLanguageId: Int
)

/**
 * Rejects blank content, a source id of Int.MAX_VALUE, and identical source and target ids.
 */
fun TranslationEntry.verify(): Boolean {
    return content.isNotBlank()
            && fromLanguageId != Int.MAX_VALUE
            && fromLanguageId != toLanguageId
}
