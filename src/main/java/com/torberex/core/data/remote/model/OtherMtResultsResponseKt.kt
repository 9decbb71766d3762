package com.torberex.core.data.remote.model

import com.torberex.domain.model.lite.MtResult
import com.torberex.domain.model.lite.OtherMtLangInfo as LangInfo
import com.torberex.domain.model.lite.OtherMtResults

/**
 * Copies each field into the domain types; a missing romanization or MT content becomes an empty
 * string. mtList keeps its order, and an empty list
 * maps to an empty list.
 */
fun OtherMtResultsResponse.toOtherMtResults() = OtherMtResults(
    content = content,
    contentRomanize = contentRomanize.orEmpty(),
    srcLangInfo = LangInfo(srcLangInfo.langId, srcLangInfo.language, srcLangInfo.langCode),
    dstLangInfo = LangInfo(dstLangInfo.langId, dstLangInfo.language, dstLangInfo.langCode),
    mtList = mtList.map {
        MtResult(
            mtType = it.mtType,
            mtContent = it.mtContent.orEmpty(),
            mtContentRomanize = it.mtContentRomanized.orEmpty(),
            mtColorLight = it.mtColorLight,
            mtColorDark = it.mtColorDark,
        )
    },
)
