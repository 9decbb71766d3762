/*
 * Immutable value bundling a user's name, profile image URL, country name, self-introduction,
 * native and using languages, badge statistics and a Mode; data class equality compares all eight
 * fields.
 */
package com.torberex.domain.model.user

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.UsingLanguageEntity

data class UserOverviewEntity(
    val name: String,
    val profileImageUrl: String,
    val countryName: String,
    val nativeLanguage: LanguageInfoEntity,
    val usingLanguageEntities: List<UsingLanguageEntity>,
    val selfIntroduction: String,
    val badges: List<BadgeStatisticsEntity>,
    val mode: Mode,
) : DomainModel
