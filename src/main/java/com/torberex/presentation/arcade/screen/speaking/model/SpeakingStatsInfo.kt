/*
 * Wraps one SpeakingStats value, as built by SpeakingStatsInfoEntity.toUiModel.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingStatsInfo(
    val stats: SpeakingStats,
)
