/*
 * Holds recording thresholds: silence time and limit in milliseconds, plus minimum and maximum
 * peak.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class RecordBasisEntity(
    val silenceTimeMs: Int,
    val minPeak: Double,
    val maxPeak: Double,
    val limitMs: Int
) : DomainModel
