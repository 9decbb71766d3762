/*
 * Wraps one SpeakingStatsEntity under a single stats field.
 */
package com.torberex.domain.model.arcade

data class SpeakingStatsInfoEntity (
    val stats: SpeakingStatsEntity
)
