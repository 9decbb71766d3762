/*
 * Holds statistics for one source-to-target language pair: a done count and five rating averages.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

/**
 * Each side has both a numeric id and an origin string, and averages default to 0.0.
 */
data class ProTranslateStatsEntity(
    val id: Long,
    val fromLanguageId: Int,
    val fromLanguageOrigin: String,
    val toLanguageId: Int,
    val toLanguageOrigin: String,
    val doneCount: Int,
    val satisfactionAvg: Double = 0.0,
    val deadlineAvg: Double = 0.0,
    val communicationAvg: Double = 0.0,
    val priceAvg: Double = 0.0,
    val accuracyAvg: Double = 0.0
) : DomainModel
