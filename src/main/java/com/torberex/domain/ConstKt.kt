/*
 * Builds placeholder language entries from the Const default ids with every text field empty, and
 * JvmName exposes them to Java as ConstKt.
 */
@file:JvmName("ConstKt")

package com.torberex.domain

import com.torberex.domain.model.language.LanguageInfoEntity

val DEFAULT_TRANSLATION_FROM_LANGUAGE = LanguageInfoEntity(
    Const.DEFAULT_TRANSLATION_FROM_LANGUAGE_ID, "", "", "", ""
)
val DEFAULT_PROOFREAD_LANGUAGE = LanguageInfoEntity(
    Const.DEFAULT_PROOFREAD_LANGUAGE_ID, "", "", "", ""
)
