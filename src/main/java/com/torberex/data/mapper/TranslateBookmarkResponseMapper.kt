/*
 * Maps a bookmark response to TranslateBookmark, renaming hashKey to key and the two language ids
 * to fromLangId and toLangId.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import com.torberex.domain.model.translate.TranslateBookmark

internal object TranslateBookmarkResponseMapper : Mapper<TranslateBookmarkResponse, TranslateBookmark> {
    override fun mapDomain(input: TranslateBookmarkResponse): TranslateBookmark {
        // isBookmarked is set to true for every mapped item, whatever the response holds.
        return TranslateBookmark(
            key = input.hashKey,
            fromLangId = input.fromLanguageId,
            toLangId = input.toLanguageId,
            content = input.content,
            translation = input.translation,
            isBookmarked = true
        )
    }
}
