/*
 * Builds the popup UI model from the domain entity, copying the fields directly and turning the
 * type code string into the enum.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.model.arcade.ArcadeParticipatePopupInfoEntity

fun ArcadeParticipatePopupInfoEntity.toUiModel() =
    ArcadeParticipatePopupInfo(
        type = type.toPopupType(),
        lottieUrl = lottieUrl,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
        prevNeuronLevel = prevNeuronLevel,
        currentNeuronLevel = currentNeuronLevel
    )

/**
 * Any code that matches no entry falls back to MAIN_LEVEL_UP rather than failing.
 */
private fun String.toPopupType() =
    when (this) {
        ArcadeParticipatePopupType.MAIN_LEVEL_UP.code -> ArcadeParticipatePopupType.MAIN_LEVEL_UP
        ArcadeParticipatePopupType.SUB_LEVEL_UP.code -> ArcadeParticipatePopupType.SUB_LEVEL_UP
        // Matches on the code, so the string DUPLICATED_DEVICE maps to DUPLICATE_DEVICE.
        ArcadeParticipatePopupType.DUPLICATE_DEVICE.code -> ArcadeParticipatePopupType.DUPLICATE_DEVICE
        ArcadeParticipatePopupType.NO_CARD.code -> ArcadeParticipatePopupType.NO_CARD
        else -> ArcadeParticipatePopupType.MAIN_LEVEL_UP
    }
