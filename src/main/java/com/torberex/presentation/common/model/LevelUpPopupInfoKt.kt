/*
 * Maps the domain level-up popup entity to its UI model, converting its string type to
 * SttQcPopupType and copying the other fields unchanged.
 */
@file:JvmName("LevelUpPopupInfoKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.arcade.LevelUpPopupInfoEntity

private const val TYPE_MAIN_LEVEL_UP = "MAIN_LEVEL_UP"
private const val TYPE_SUB_LEVEL_UP = "SUB_LEVEL_UP"

fun LevelUpPopupInfoEntity.toUiModel(): LevelUpPopupInfo {
    return LevelUpPopupInfo(
        type = type.toPopupType(),
        lottieUrl = lottieUrl,
        prevNeuronLevel = prevNeuronLevel,
        currentNeuronLevel = currentNeuronLevel
    )
}

/**
 * Matching is exact and case-sensitive; any other value, such as "sub_level_up", falls back to
 * MAIN_LEVEL_UP.
 */
private fun String.toPopupType(): SttQcPopupType =
    when (this) {
        TYPE_SUB_LEVEL_UP -> SttQcPopupType.SUB_LEVEL_UP
        TYPE_MAIN_LEVEL_UP -> SttQcPopupType.MAIN_LEVEL_UP

        else -> SttQcPopupType.MAIN_LEVEL_UP
    }
