/*
 * Holds an immutable snapshot of arcade mission stats: three animation URLs, level and experience
 * values, restriction and onboarding flags, and a participation popup that may be null.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * As a data class, two instances are equal only when all sixteen fields match.
 */
data class ArcadeMissionStatsEntity (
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
    val isIntroPass: Boolean,
    val isTutorialPass: Boolean,
    val isUserBasicInfoNeeded: Boolean,
    val arcadeParticipatePopupInfo: ArcadeParticipatePopupInfoEntity?
): DomainModel
