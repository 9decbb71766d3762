/*
 * Holds three integer counts, copied unchanged from SpeakingStatsEntity.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingStats(
    val receivedPoints: Int,
    val waitingPoints: Int,
    val submitCount: Int,
)
