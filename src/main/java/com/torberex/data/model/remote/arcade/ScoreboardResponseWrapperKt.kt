/*
 * Maps scoreboard responses to domain entities; the top-level mapper hands each ranker and the
 * user's own entry to the per-type mappers below.
 */
@file:JvmName("ScoreboardResponseWrapperKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.arcade.ScoreboardInfoEntity
import com.torberex.domain.model.arcade.ScoreboardMeEntity
import com.torberex.domain.model.arcade.ScoreboardRankerEntity

internal fun ScoreboardResponse.toDomain(): ScoreboardInfoEntity {
    // ResponseDateUtils turns the date string into a timestamp, and an empty rankers list maps to
    // an empty list.
    return ScoreboardInfoEntity(
        rankers = rankers.map { it.toDomain() },
        me = me.toDomain(),
        targetDate = ResponseDateUtils.toTimestamp(targetDate)
    )
}

/**
 * Copies each ranker field as it is.
 */
internal fun ScoreboardRankerResponse.toDomain(): ScoreboardRankerEntity {
    return ScoreboardRankerEntity(
        userId = userId,
        userName = userName,
        photoUrl = photoUrl,
        points = points,
        ranking = ranking
    )
}

internal fun ScoreboardMeResponse.toDomain(): ScoreboardMeEntity {
    // Unlike a ranker, the user's entry carries completed and passed in place of ranking.
    return ScoreboardMeEntity(
        userId = userId,
        userName = userName,
        photoUrl = photoUrl,
        points = points,
        completed = completed,
        passed = passed
    )
}
