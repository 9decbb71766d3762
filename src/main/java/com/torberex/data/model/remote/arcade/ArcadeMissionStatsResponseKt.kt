/*
 * Maps decoded arcade mission stats and their optional participate popup into domain entities.
 * Levels, URLs and progress values pass through unchanged, the flag fields go through fromYn, and
 * the restricted date goes through ResponseDateUtils.toTimestamp.
 */
@file:JvmName("ArcadeMissionStatsResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.model.arcade.ArcadeParticipatePopupInfoEntity

/**
 * The popup info is mapped only when present, so a null popup in the response gives a null
 * arcadeParticipatePopupInfo. The response field isIntroPassed feeds the entity field isIntroPass.
 */
fun ArcadeMissionStatsResponse.toDomain() = ArcadeMissionStatsEntity(
    sleepLottieUrl = sleepLottieUrl,
    awakeLottieUrl = awakeLottieUrl,
    mainLottieUrl = mainLottieUrl,
    mainLevel = mainLevel,
    neuronLevel = neuronLevel,
    nextNeuronLevel = nextNeuronLevel,
    requiredExp = requiredExp,
    expProgress = expProgress,
    topPercent = topPercent,
    isMaxLevel = isMaxLevel.fromYn(),
    restrictedDate = ResponseDateUtils.toTimestamp(restrictedDate),
    isRestricted = isRestricted.fromYn(),
    isIntroPass = isIntroPassed.fromYn(),
    isTutorialPass = isTutorialPass.fromYn(),
    isUserBasicInfoNeeded = isUserBasicInfoNeeded.fromYn(),
    arcadeParticipatePopupInfo = arcadeParticipatePopupInfo?.toDomain()
)

/**
 * Copies each popup field one to one with no conversion, so the previous and current neuron levels
 * keep their response values.
 */
fun ArcadeParticipatePopupInfoResponse.toDomain() = ArcadeParticipatePopupInfoEntity(
    type = type,
    lottieUrl = lottieUrl,
    imageUrl = imageUrl,
    backgroundColor = backgroundColor,
    prevNeuronLevel = prevNeuronLevel,
    currentNeuronLevel = currentNeuronLevel,
)
