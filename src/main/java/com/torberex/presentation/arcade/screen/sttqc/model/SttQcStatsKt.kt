/*
 * Maps a domain stats entity to SttQcStats, passing most fields by position in constructor order
 * and converting the nullable level-up popup info.
 */
@file:JvmName("SttQcStatsKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.SttQcStatsEntity
import com.torberex.presentation.common.model.toUiModel

/**
 * Reordering SttQcStats parameters would silently swap values of the same type here.
 */
fun SttQcStatsEntity.toUiModel(): SttQcStats =
    SttQcStats(
        sleepLottieUrl, awakeLottieUrl, mainLottieUrl, mainLevel,
        neuronLevel, nextNeuronLevel, requiredExp, expProgress, topPercent,
        isMaxLevel, restrictedDate, isRestricted, isTutorialPass,
        levelUpPopupInfo = levelUpPopupInfo?.toUiModel()
    )
