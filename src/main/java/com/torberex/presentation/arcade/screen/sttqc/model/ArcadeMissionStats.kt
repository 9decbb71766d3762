/*
 * Holds arcade mission stats for the presentation layer and builds them from the domain entity by
 * copying each field across. The nested popup info is the only value that gets converted on the
 * way.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.toUiModel

/**
 * Every parameter has a default, so an instance can be built with no arguments. The numeric level
 * and experience fields default to -1, and restrictedDate defaults to Timestamp(-1).
 */
data class ArcadeMissionStats(
    val sleepLottieUrl: String = "",
    val awakeLottieUrl: String = "",
    val mainLottieUrl: String = "",
    val mainLevel: String = "",
    val neuronLevel: Int = -1,
    val nextNeuronLevel: Int = -1,
    val requiredExp: Int = -1,
    val expProgress: Float = 0f,
    val topPercent: String = "",
    val isMaxLevel: Boolean = false,
    val restrictedDate: Timestamp = Timestamp(-1),
    val isRestricted: Boolean = false,
    val isIntroPass: Boolean = false,
    val isTutorialPass: Boolean = false,
    val isUserBasicInfoNeeded: Boolean = false,
    val arcadeParticipatePopupInfo: ArcadeParticipatePopupInfo? = null
)

/**
 * Arguments are passed by position, so they must stay in the constructor's order. Reordering
 * same-typed fields, such as the three Lottie URLs, would still compile but assign values to the
 * wrong fields. A null popup info stays null.
 */
fun ArcadeMissionStatsEntity.toUiModel() = ArcadeMissionStats(
    sleepLottieUrl,
    awakeLottieUrl,
    mainLottieUrl,
    mainLevel,
    neuronLevel,
    nextNeuronLevel,
    requiredExp,
    expProgress,
    topPercent,
    isMaxLevel,
    restrictedDate,
    isRestricted,
    isIntroPass,
    isTutorialPass,
    isUserBasicInfoNeeded,
    arcadeParticipatePopupInfo?.toUiModel()
)
