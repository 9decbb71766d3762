/*
 * Converts the domain user-stats entity to its UI model by mapping both nested entities through
 * their own toUiModel conversions.
 */
@file:JvmName("VoiceEventUserStatsKt")

package com.torberex.presentation.event.model

import com.torberex.domain.model.event.VoiceEventUserStatsEntity

fun VoiceEventUserStatsEntity.toUiModel() = VoiceEventUserStats(
    userStats = userStatsEntity.toUiModel(),
    requirement = requirementEntity.toUiModel()
)
