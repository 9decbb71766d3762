/*
 * Maps domain language entities to UI models field by field and picks a label, using localized
 * placeholder text when the id equals the Int.MAX_VALUE default.
 */
@file:JvmName("LanguageInfoUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet

/**
 * Convert LanguageInfoEntity to LanguageInfoUiModel
 * @return LanguageInfoUiModel
 */
fun LanguageInfoEntity.toUiModel(): LanguageInfoUiModel {
    return LanguageInfoUiModel(
        id = id,
        name = name,
        code = code,
        origin = origin,
        local = local
    )
}

/**
 * Get language name
 * @param type [LanguageDisplayType]
 * @return Language name
 */
fun LanguageInfoUiModel.displayName(type: LanguageDisplayType): String {
    // A bare LanguageInfoUiModel() takes this branch, so shown as IMAGE it displays the "from"
    // string.
    return if (id == Int.MAX_VALUE) {
        when (type) {
            LanguageDisplayType.TEXT, LanguageDisplayType.AIPLUS -> LangSet.get("set_auto_lang")
            LanguageDisplayType.IMAGE, LanguageDisplayType.AUDIO -> LangSet.get("from")
        }
    } else {
        // Any other id shows origin, not name or local.
        origin
    }
}
