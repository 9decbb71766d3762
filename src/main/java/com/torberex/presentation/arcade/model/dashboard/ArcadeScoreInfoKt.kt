/*
 * Maps ArcadeScoreInfoEntity to ArcadeScoreInfo, passing isUpdated and timeStamp through unchanged
 * without any conversion.
 */
@file:JvmName("ArcadeScoreInfoKt")

package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeScoreInfoEntity

fun ArcadeScoreInfoEntity.toUiModel(): ArcadeScoreInfo = ArcadeScoreInfo(
    isUpdated = isUpdated,
    timeStamp = timeStamp
)
