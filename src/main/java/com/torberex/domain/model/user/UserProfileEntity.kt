/*
 * Holds the read-only profile of one user: identity, badges, country, native and other languages,
 * self description, and optional career and qualification details.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.ProLanguage
import com.torberex.domain.model.language.UsingLanguageEntity

/**
 * Only the career list and qualification may be null, so readers must handle their absence; the
 * other lists are never null but may be empty.
 */
data class UserProfileEntity(
    val id: Long,
    val name: String,
    val profileImageUrl: String,

    val badgeList: List<BadgeStatisticsEntity>,

    val countryName: String,
    val nativeLanguage: LanguageInfoEntity,
    val validLanguageList: List<UsingLanguageEntity>,
    val proLanguageList: List<ProLanguage>,

    val selfDescription: String,
    val careerEntityList: List<CareerEntity>?,
    val qualificationEntity: QualificationEntity?,
) : DomainModel
