/*
 * Immutable stats snapshot: Lottie animation URLs, level and neuron-level figures, experience
 * progress, a top-percent string, and restriction and tutorial flags.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * levelUpPopupInfo is the only nullable field. isRestricted and restrictedDate are stored
 * separately, and nothing here keeps them consistent.
 */
data class SttQcStatsEntity(
    val sleepLottieUrl: String,
    val awakeLottieUrl: String,
    val mainLottieUrl: String,
    val mainLevel: String,
    val neuronLevel: Int,
    val nextNeuronLevel: Int,
    val requiredExp: Int,
    val expProgress: Float,
    val topPercent: String,
    val isMaxLevel: Boolean,
    val restrictedDate: Timestamp,
    val isRestricted: Boolean,
    val isTutorialPass: Boolean,
    val levelUpPopupInfo: LevelUpPopupInfoEntity?,
) : DomainModel
