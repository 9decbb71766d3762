/*
 * Maps the domain voice-event origin to its UI model, converting each nested entity but passing
 * languageInfo through unconverted.
 */
@file:JvmName("VoiceEventOriginKt")

package com.torberex.presentation.event.model

import com.torberex.domain.model.event.VoiceEventOriginEntity

fun VoiceEventOriginEntity.toUiModel() = VoiceEventOrigin(
    result = result,
    errorType = errorType,
    originInfo = originInfoEntity.toUiModel(),
    eventInfo = eventInfoEntity.toUiModel(),
    userStats = userStatsEntity.toUiModel(),
    languageInfo = languageInfo
)
