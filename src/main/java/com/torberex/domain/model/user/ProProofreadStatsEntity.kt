/*
 * Holds proofreading statistics for one language: a done count and five rating averages.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

/**
 * Averages default to 0.0, so only id, languageOrigin and doneCount must be given.
 */
data class ProProofreadStatsEntity(
    val id: Long,
    val languageOrigin: String,
    val doneCount: Int,
    val satisfactionAvg: Double = 0.0,
    val deadlineAvg: Double = 0.0,
    val communicationAvg: Double = 0.0,
    val priceAvg: Double = 0.0,
    val accuracyAvg: Double = 0.0
): DomainModel
