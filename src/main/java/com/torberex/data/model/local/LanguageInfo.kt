/*
 * Holds one language record whose capability flags are strings rather than booleans, with no
 * defaults, so every field must be given.
 */
package com.torberex.data.model.local

import com.torberex.data.model.DataModel

data class LanguageInfo(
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
