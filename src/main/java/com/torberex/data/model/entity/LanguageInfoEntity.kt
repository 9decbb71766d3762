/*
 * Holds one language's identifiers, names and capability flags as an immutable value implementing
 * DataModel.
 */
package com.torberex.data.model.entity

import com.torberex.data.model.DataModel

/**
 * Every is-prefixed flag is typed String rather than Boolean.
 */
data class LanguageInfoEntity(
    val id: Int,
    val name: String,
    val code: String,
    val origin: String,
    val local: String,
    val isNativeLang: String,
    val isSupportLangSet: String,
    val isSupportTr: String,
    val isCrowdTr: String,
    val isCrowdPf: String,
    val isProTr: String,
    val isProPf: String,
    val isSupportArcade: String
) : DataModel
