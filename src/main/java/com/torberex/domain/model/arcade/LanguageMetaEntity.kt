/*
 * Pairs a nullable source language with a non-null destination language, outside DomainModel.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.language.LanguageInfoEntity

data class LanguageMetaEntity(
    val srcLanguage: LanguageInfoEntity?,
    val dstLanguage: LanguageInfoEntity,
)
