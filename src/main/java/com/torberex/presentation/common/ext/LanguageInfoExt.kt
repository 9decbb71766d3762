/*
 * Gives language models their display labels, taken from LangSet, with an id 0 entry standing for
 * the original language and Int.MAX_VALUE handled as a special id.
 */
package com.torberex.presentation.common.ext

import com.torberex.domain.LanguageConst
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.LanguageInfoUiModel

const val ID_ORIGIN = 0

/**
 * This is built once when the file's properties are initialised, so its label keeps whatever
 * LangSet returned at that moment.
 */
private val Original = LanguageInfoEntity(ID_ORIGIN, "Original", "aa", LangSet["original"], "")

val LanguageInfoUiModel.proOrigin
    get() = when (id) {
        LanguageConst.Portuguese.id -> LangSet["pt_pt"]
        LanguageConst.Spanish.id -> LangSet["es_es"]
        else -> origin
    }

val original: LanguageInfoEntity
    get() = Original

/**
 * For the Int.MAX_VALUE id, text and AIPLUS types show the auto-language label and image and audio
 * types the "from" label.
 */
fun LanguageInfoEntity.displayName(type: LanguageDisplayType) = if (this.id == Int.MAX_VALUE) {
    when (type) {
        LanguageDisplayType.TEXT, LanguageDisplayType.AIPLUS -> LangSet["set_auto_lang"]
        LanguageDisplayType.IMAGE, LanguageDisplayType.AUDIO -> LangSet["from"]
    }
} else {
    this.origin
}
