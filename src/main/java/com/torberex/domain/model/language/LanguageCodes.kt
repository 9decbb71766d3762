@file:JvmName("LanguageCodes")

package com.torberex.domain.model.language

import com.torberex.domain.LanguageConst

/**
 * English and Korean as language entries, under the ids and codes of [LanguageConst].
 */
val LANG_CODE_ENGLISH = LanguageInfoEntity(
    LanguageConst.English.id, "English", LanguageConst.English.code, "English", "English"
)
val LANG_CODE_KOREAN = LanguageInfoEntity(
    LanguageConst.Korean.id, "Korean", LanguageConst.Korean.code, "한국어", "한국어"
)
