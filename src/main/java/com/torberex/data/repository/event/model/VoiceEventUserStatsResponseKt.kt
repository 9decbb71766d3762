@file:JvmName("VoiceEventUserStatsResponseKt")

package com.torberex.data.repository.event.model

import com.torberex.domain.model.event.ParticipateInfoEntity
import com.torberex.domain.model.event.RerecordInfoEntity
import com.torberex.domain.model.event.UserStatsEntity
import com.torberex.domain.model.event.VoiceEventUserStatsEntity

fun VoiceEventUserStatsResponse.toDomain() =
    VoiceEventUserStatsEntity(userStatsEntity = userStats.toDomain(), requirementEntity = requirements.toDomain())

/**
 * Points pass through unchanged; only the nested info objects need their own conversion.
 */
fun UserStatsResponse.toDomain() = UserStatsEntity(
    points = points,
    participateInfoEntity = participateInfo.toDomain(),
    rerecordInfoEntity = rerecordInfo.toDomain()
)

fun ParticipateInfoResponse.toDomain() = ParticipateInfoEntity(
    total = total,
    passed = passed,
    failed = failed
)

/**
 * Field names match one to one, so nothing is renamed or computed here.
 */
fun RerecordInfoResponse.toDomain() = RerecordInfoEntity(
    totalRerecord = totalRerecord,
    rerecorded = rerecorded
)
