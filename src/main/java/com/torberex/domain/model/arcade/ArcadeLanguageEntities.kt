package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * List of language for image collection.
 *
 * @property allList List of all language.
 * @property participatedList List of participated language.
 * @property availableList List of available language.
 * @property supportedList List of supported language.
 */
data class ArcadeLanguageEntities(
    val allList: List<LanguageInfoEntity>,
    val participatedList: List<LanguageInfoEntity>,
    val availableList: List<LanguageInfoEntity>,
    val supportedList: List<LanguageInfoEntity>
) : DomainModel
