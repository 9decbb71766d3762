/*
 * Immutable value holder for three speaking counters: received points, waiting points and
 * submissions.
 */
package com.torberex.domain.model.arcade

data class SpeakingStatsEntity (
    val receivedPoints: Int,
    val waitingPoints: Int,
    val submitCount: Int
)
