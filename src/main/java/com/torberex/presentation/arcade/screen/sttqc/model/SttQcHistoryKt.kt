/*
 * Converts history entities into UI models. The header mapping puts a default SttQcParticipateDate
 * before the converted timestamps. The item mapping compares origin and target text word by word
 * to find changed positions, and maps the status code to an enum.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity

fun SttQcHistoryHeaderEntity.toUiModel(): SttQcHistoryUiModel.SttQcHistoryHeader {
    return SttQcHistoryUiModel.SttQcHistoryHeader(
        emptyLottieUrl = emptyLottieUrl,
        participateDates = listOf(SttQcParticipateDate())
                + participateDates.map { timestamp ->
            timestamp.value.toSttQcParticipateDate(systemLanguageCode)
        },
        periodReceivedPoint = periodReceivedPoint
    )
}

fun Long.toSttQcParticipateDate(systemLanguageCode: String): SttQcParticipateDate {
    return SttQcParticipateDate(
        participateDate = this,
        systemLanguageCode = systemLanguageCode
    )
}

fun SttQcHistoryItemEntity.toUiModel(): SttQcHistoryUiModel.SttQcHistoryItem {
    val originWords = originText.split(" ")
    val targetWords = targetText.split(" ")
    // zip stops at the shorter list, so extra words at the end of either text are never marked;
    // for example, "a b c" against "a x" gives [1].
    val diffIndices = originWords.zip(targetWords).mapIndexedNotNull { index, (origin, target) ->
        if (origin != target) {
            index
        } else {
            null
        }
    }
    // An unknown status code falls back to WAITING.
    return SttQcHistoryUiModel.SttQcHistoryItem(
        status = SttQcHistoryStatus.entries.firstOrNull { it.code == status }
            ?: SttQcHistoryStatus.WAITING,
        originText = originText,
        myFeedback = myFeedback,
        basePoint = basePoint,
        extraPoint = extraPoint,
        exp = exp,
        targetText = targetText,
        feedbackResult = feedbackResult,
        isFeedbackReasonVisible = isFeedbackReasonVisible,
        differentIndexes = diffIndices
    )
}
