/*
 * Immutable snapshot of a user's languages: one native language, an integer count, and separate
 * lists of valid and invalid UsingLanguageEntity values.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.UsingLanguageEntity

data class UserLanguageEntity(
    val nativeLanguage: LanguageInfoEntity,
    val changeableCount: Int,
    val validLanguages: List<UsingLanguageEntity>,
    val invalidLanguages: List<UsingLanguageEntity>,
) : DomainModel
