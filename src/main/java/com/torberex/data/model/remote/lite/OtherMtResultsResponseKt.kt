package com.torberex.data.model.remote.lite

import com.torberex.domain.model.lite.MtResultEntity
import com.torberex.domain.model.lite.OtherMtLangInfoEntity
import com.torberex.domain.model.lite.OtherMtResultsEntity

/**
 * A missing romanization becomes an empty string.
 */
fun OtherMtResultsResponse.toDomain(): OtherMtResultsEntity {
    // Each MT result keeps its position in mtList, and an empty list yields an empty list.
    return OtherMtResultsEntity(
        content = content,
        contentRomanize = contentRomanize ?: "",
        srcLangInfo = srcLangInfo.toDomain(),
        dstLangInfo = dstLangInfo.toDomain(),
        mtList = mtList.map { it.toDomain() }
    )
}

/**
 * Used for both source and destination languages; all three fields are copied with no check or
 * default.
 */
fun OtherMtLangInfoResponse.toDomain(): OtherMtLangInfoEntity {
    return OtherMtLangInfoEntity(
        langId = langId,
        language = language,
        langCode = langCode
    )
}

/**
 * A missing romanization becomes an empty string; the colors are passed through as they are.
 */
fun MtResultResponse.toDomain(): MtResultEntity {
    return MtResultEntity(
        mtType = mtType,
        mtContent = mtContent,
        mtContentRomanize = mtContentRomanize ?: "",
        mtColorLight = mtColorLight,
        mtColorDark = mtColorDark
    )
}
