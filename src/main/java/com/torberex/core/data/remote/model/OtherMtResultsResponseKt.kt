package com.torberex.core.data.remote.model

import translation.LangInfo
import translation.MtResult
import translation.OtherMtResults

/**
 * Copies each field into the translation module's types. mtList keeps its order, and an empty list
 * maps to an empty list.
 */
fun OtherMtResultsResponse.toOtherMtResults() = OtherMtResults(
    content = content,
    romanizedContent = contentRomanize,
    srcLangInfo = LangInfo(srcLangInfo.langId, srcLangInfo.language, srcLangInfo.langCode),
    dstLangInfo = LangInfo(dstLangInfo.langId, dstLangInfo.language, dstLangInfo.langCode),
    mtList = mtList.map {
        MtResult(
            mtType = it.mtType,
            mtContent = it.mtContent,
            mtContentRomanized = it.mtContentRomanized,
            mtColorLight = it.mtColorLight,
            mtColorDark = it.mtColorDark,
        )
    },
)
