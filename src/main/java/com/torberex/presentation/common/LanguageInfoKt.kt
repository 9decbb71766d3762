/*
 * Provides one shared LanguageInfoEntity marker with id -1 and empty text fields.
 */
@file:JvmName("LanguageInfoKt")

package com.torberex.presentation.common

import com.torberex.domain.model.language.LanguageInfoEntity

val EMPTY_LANGUAGE = LanguageInfoEntity(id = -1, name = "", code = "", origin = "", local = "")
