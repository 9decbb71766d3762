/*
 * Builds the parcelable stats from the domain entity, converting both nested info entities.
 */
package com.torberex.presentation.event.model

import com.torberex.domain.model.event.UserStatsEntity

fun UserStatsEntity.toUiModel() = UserStats(
    points = points,
    participateInfo = participateInfoEntity.toUiModel(),
    rerecordInfo = rerecordInfoEntity.toUiModel(),
)
