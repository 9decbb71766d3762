/*
 * Immutable domain record holding an id, source and target language origins, an earned-point total
 * and a recommended count.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class TranslateStatsEntity(
    val id: Long,
    val fromLanguageOrigin: String,
    val toLanguageOrigin: String,
    val earnPoint: Long,
    val recommendedCount: Long
) : DomainModel
