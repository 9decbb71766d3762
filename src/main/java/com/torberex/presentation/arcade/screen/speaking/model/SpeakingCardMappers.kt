/*
 * Converts domain-layer speaking-card entities into presentation models, with one toUiModel
 * extension for each entity type. SpeakingCardEntity.toUiModel builds the whole card by calling
 * the other mappers for its four nested sections. The popup mapper is the only one that reshapes
 * data: it turns the popup's string type code into a SpeakingCardPopupType. All other fields are
 * copied as they are. The JvmName annotation sets the Java class name generated for these
 * top-level functions.
 */
@file:JvmName("SpeakingCardKt")

package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.domain.model.arcade.SpeakingAudioConfigEntity
import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.model.arcade.SpeakingCardInfoEntity
import com.torberex.domain.model.arcade.SpeakingCardPopupEntity
import com.torberex.domain.model.arcade.SpeakingRecordInvalidEntity

/**
 * Each section is mapped with a safe call, so an absent section stays null; a card with only
 * cardInfo yields a SpeakingCard whose other three properties are null.
 */
fun SpeakingCardEntity.toUiModel(): SpeakingCard {
    return SpeakingCard(
        popup = popup?.toUiModel(),
        audioConfig = audioConfig?.toUiModel(),
        cardInfo = cardInfo?.toUiModel(),
        recordInvalidReason = recordInvalidReason?.toUiModel()
    )
}

/**
 * The type code is compared exactly, including case, against each enum code in turn, and the first
 * match wins; a code such as "expired" or "" matches nothing and becomes NONE.
 */
fun SpeakingCardPopupEntity.toUiModel(): SpeakingCardPopup {
    return SpeakingCardPopup(
        type = when (type) {
            // The incoming code and the constant name differ here: "DUPLICATED_DEVICE" maps to
            // DUPLICATE_DEVICE.
            SpeakingCardPopupType.DUPLICATE_DEVICE.code -> SpeakingCardPopupType.DUPLICATE_DEVICE
            SpeakingCardPopupType.NO_CARD.code -> SpeakingCardPopupType.NO_CARD
            SpeakingCardPopupType.EXPIRED.code -> SpeakingCardPopupType.EXPIRED
            SpeakingCardPopupType.DAILY_GOAL_COMPLETED.code -> SpeakingCardPopupType.DAILY_GOAL_COMPLETED
            SpeakingCardPopupType.DAILY_BONUS_RECEIVED.code -> SpeakingCardPopupType.DAILY_BONUS_RECEIVED
            SpeakingCardPopupType.RESTRICTED.code -> SpeakingCardPopupType.RESTRICTED
            SpeakingCardPopupType.DAILY_BONUS_RESULT.code -> SpeakingCardPopupType.DAILY_BONUS_RESULT
            SpeakingCardPopupType.DAILY_BONUS_EXPIRED.code -> SpeakingCardPopupType.DAILY_BONUS_EXPIRED
            else -> SpeakingCardPopupType.NONE
        },
        lottieUrl = lottieUrl,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
        totalPoints = totalPoints,
        expectedPoints = expectedPoints,
        bonusPoints = bonusPoints,
        bonusExp = bonusExp,
        restrictedHour = restrictedHour
    )
}

fun SpeakingAudioConfigEntity.toUiModel(): SpeakingAudioConfig {
    return SpeakingAudioConfig(
        samplingRate = samplingRate,
        bitDepth = bitDepth,
        maxRecordTime = maxRecordTime
    )
}

fun SpeakingCardInfoEntity.toUiModel(): SpeakingCardInfo {
    return SpeakingCardInfo(
        id = id,
        categoryText = categoryText,
        expectedPoints = expectedPoints,
        situation = situation,
        mainKeyword = mainKeyword,
        subKeywords = subKeywords,
        isGuideVisible = isGuideVisible
    )
}

fun SpeakingRecordInvalidEntity.toUiModel(): SpeakingRecordInvalid {
    return SpeakingRecordInvalid(
        reasonText = reasonText,
        suggestText = suggestText
    )
}
