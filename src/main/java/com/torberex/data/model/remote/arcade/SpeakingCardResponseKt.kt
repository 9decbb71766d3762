/*
 * Converts the speaking card network models into domain entities, with the top-level mapper
 * handing each present section to its own mapper; JvmName sets the Java facade class name.
 */
@file:JvmName("SpeakingCardResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.SpeakingAudioConfigEntity
import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.model.arcade.SpeakingCardInfoEntity
import com.torberex.domain.model.arcade.SpeakingCardPopupEntity
import com.torberex.domain.model.arcade.SpeakingRecordInvalidEntity

/**
 * A null section stays null through the safe call rather than failing the whole mapping.
 */
fun SpeakingCardResponse.toDomain(): SpeakingCardEntity {
    return SpeakingCardEntity(
        popup?.toDomain(),
        audioConfig?.toDomain(),
        cardInfo?.toDomain(),
        recordInvalidReason?.toDomain(),
    )
}

/**
 * Arguments are positional, so their order must match the entity constructor's parameter order.
 */
fun SpeakingCardPopupResponse.toDomain(): SpeakingCardPopupEntity {
    return SpeakingCardPopupEntity(
        type, lottieUrl, imageUrl, backgroundColor, totalPoints,
        expectedPoints, bonusPoints, bonusExp, restrictedHour
    )
}

fun SpeakingAudioConfigResponse.toDomain(): SpeakingAudioConfigEntity {
    return SpeakingAudioConfigEntity(
        samplingRate, bitDepth, maxRecordTime
    )
}

/**
 * Only isGuideVisible is converted, through fromYn; every other field passes through unchanged.
 */
fun SpeakingCardInfoResponse.toDomain(): SpeakingCardInfoEntity {
    return SpeakingCardInfoEntity(
        id, categoryText, expectedPoints, situation, mainKeyword, subKeywords,
        isGuideVisible.fromYn()
    )
}

fun SpeakingRecordInvalidResponse.toDomain(): SpeakingRecordInvalidEntity {
    return SpeakingRecordInvalidEntity(
        reasonText, suggestText
    )
}
