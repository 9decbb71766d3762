/*
 * Carries presentation values for the stats model: animation URLs, level and experience figures,
 * restriction status and optional level-up popup info. Defaults mark fields as unset: -1 for
 * numbers and the restricted timestamp, empty strings, false and null.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.Timestamp
import com.torberex.presentation.common.model.LevelUpPopupInfo

data class SttQcStats(
    val sleepLottieUrl: String = "",
    val awakeLottieUrl: String = "",
    val mainLottieUrl: String = "",
    val mainLevel: String = "",
    val neuronLevel: Int = -1,
    val nextNeuronLevel: Int = -1,
    val requiredExp: Int = -1,
    val expProgress: Float = 0.0f,
    val topPercent: String = "",
    val isMaxLevel: Boolean = false,
    val restrictedDate: Timestamp = Timestamp(-1L),
    val isRestricted: Boolean = false,
    val isTutorialPass: Boolean = false,
    val levelUpPopupInfo: LevelUpPopupInfo? = null
)
