/*
 * Defines a sentinel 'all languages' entry, and a display name that shows a localized label for
 * it.
 */
package com.torberex.presentation.arcade.util.ext

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet

/**
 * An entity is recognized as the sentinel only by this id.
 */
const val ALL_LANGUAGE_ID = Int.MAX_VALUE
val ALL_LANGUAGE = LanguageInfoEntity(ALL_LANGUAGE_ID, "", "", "", "")

/**
 * @description display name
 */
val LanguageInfoEntity.displayName: String
    get() = if (this.id == ALL_LANGUAGE_ID) LangSet.get("lang_all") else origin
