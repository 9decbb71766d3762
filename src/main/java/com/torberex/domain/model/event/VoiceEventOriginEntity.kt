/*
 * Bundles a result and errorType with origin, event, user-stats and language entities into one
 * DomainModel.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * Only result may be null here.
 */
data class VoiceEventOriginEntity(
    val result: String?,
    val errorType: String,
    val originInfoEntity: OriginInfoEntity,
    val eventInfoEntity: EventInfoEntity,
    val userStatsEntity: UserStatsEntity,
    val languageInfo: LanguageInfoEntity
) : DomainModel
