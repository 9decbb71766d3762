/*
 * Converts the domain statistics entities into presentation models. The outer mapper passes its
 * non-null stats field to the inner mapper, which copies the three counts unchanged. JvmName sets
 * the Java class name generated for these functions.
 */
@file:JvmName("SpeakingStatsInfoKt")

package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.domain.model.arcade.SpeakingStatsEntity
import com.torberex.domain.model.arcade.SpeakingStatsInfoEntity

fun SpeakingStatsInfoEntity.toUiModel(): SpeakingStatsInfo {
    return SpeakingStatsInfo(
        stats = stats.toUiModel()
    )
}

fun SpeakingStatsEntity.toUiModel(): SpeakingStats {
    return SpeakingStats(
        receivedPoints = receivedPoints,
        waitingPoints = waitingPoints,
        submitCount = submitCount,
    )
}
