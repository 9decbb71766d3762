/*
 * Converts the remote speaking stats replies into domain entities; the wrapper's mapping delegates
 * to the nested stats mapping.
 */
@file:JvmName("SpeakingStatsInfoResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.SpeakingStatsEntity
import com.torberex.domain.model.arcade.SpeakingStatsInfoEntity

internal fun SpeakingStatsInfoResponse.toDomain(): SpeakingStatsInfoEntity {
    return SpeakingStatsInfoEntity(stats = stats.toDomain())
}

/**
 * Copies the three counts unchanged, with no range or sign checks.
 */
internal fun SpeakingStatsResponse.toDomain(): SpeakingStatsEntity {
    return SpeakingStatsEntity(
        receivedPoints = receivedPoints,
        waitingPoints = waitingPoints,
        submitCount = submitCount
    )
}
