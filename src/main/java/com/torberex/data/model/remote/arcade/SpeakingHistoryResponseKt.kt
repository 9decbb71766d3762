/*
 * Maps a decoded SpeakingHistoryResponse into domain entities by splitting its fields into a
 * header (lottie URL, dates, period points) and contents (beforeId plus items). Item mapping is
 * delegated to the second extension, and both stay internal to the module.
 */
@file:JvmName("SpeakingHistoryResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.arcade.SpeakingHistoryContentsEntity
import com.torberex.domain.model.arcade.SpeakingHistoryEntity
import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.model.arcade.SpeakingHistoryItemEntity

/**
 * Each date string is converted through ResponseDateUtils.toTimestampWithoutLocale in server
 * order, so an empty dates list gives empty participateDates.
 */
internal fun SpeakingHistoryResponse.toDomain() = SpeakingHistoryEntity(
    historyHeader = SpeakingHistoryHeaderEntity(
        emptyLottieUrl = emptyLottieUrl,
        participateDates = dates.map { ResponseDateUtils.toTimestampWithoutLocale(it) },
        periodReceivedPoint = periodReceivedPoint
    ),
    contents = SpeakingHistoryContentsEntity(
        beforeId = beforeId,
        histories = histories.map {
            // Resolves to the SpeakingHistoryItemResponse overload below, so the mapped list keeps
            // the size and order of histories.
            it.toDomain()
        }
    )
)

/**
 * Fields pass through unchanged except isFeedbackReasonVisible, which comes from fromYn.
 */
internal fun SpeakingHistoryItemResponse.toDomain() = SpeakingHistoryItemEntity(
    status = status,
    point = point,
    exp = exp,
    situation = situation,
    mainKeyword = mainKeyword,
    subKeywords = subKeywords,
    sttText = sttText,
    feedbackText = feedbackText,
    isFeedbackReasonVisible = isFeedbackReasonVisible.fromYn()
)
