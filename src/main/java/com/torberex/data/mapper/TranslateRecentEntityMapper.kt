/*
 * Maps a stored recent translation to TranslateRecent, using translateContent as translation and
 * isBookmark as isBookmarked. The bookmark flag comes from the stored row rather than being fixed
 * to true.
 */
package com.torberex.data.mapper

import com.torberex.data.model.entity.TranslateRecentEntity
import com.torberex.domain.model.translate.TranslateRecent

internal object TranslateRecentEntityMapper : Mapper<TranslateRecentEntity, TranslateRecent> {
    override fun mapDomain(input: TranslateRecentEntity): TranslateRecent {
        return TranslateRecent(
            key = input.key,
            fromLangId = input.fromLangId,
            toLangId = input.toLangId,
            content = input.content,
            translation = input.translateContent,
            isBookmarked = input.isBookmark
        )
    }
}
