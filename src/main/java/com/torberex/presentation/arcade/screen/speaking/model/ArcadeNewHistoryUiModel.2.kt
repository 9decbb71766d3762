package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.model.arcade.SpeakingHistoryItemEntity
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity
import com.torberex.presentation.arcade.model.HistoryParticipateDate
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.presentation.common.langset.LangSet

/**
 * The date list always begins with a default HistoryParticipateDate(), so it is never empty, even
 * with no participate dates.
 */
fun SpeakingHistoryHeaderEntity.toUiModel(): ArcadeNewHistoryUiModel.HistoryHeader {
    return ArcadeNewHistoryUiModel.HistoryHeader(
        descriptionText = LangSet.get("ac_speaking_history_msg"),
        emptyLottieUrl = emptyLottieUrl,
        historyParticipateDates =
            listOf(HistoryParticipateDate()) +
                    participateDates.map { it.value.toHistoryParticipateDate(systemLanguageCode) },
        periodReceivedPoint = periodReceivedPoint
    )
}

fun SpeakingHistoryItemEntity.toUiModel(): ArcadeNewHistoryUiModel.SpeakingHistoryItem {
    // A status code matching no entry falls back to WAITING instead of failing.
    val status = ArcadeNewHistoryStatus.entries.find { this.status == it.code }
        ?: ArcadeNewHistoryStatus.WAITING

    return ArcadeNewHistoryUiModel.SpeakingHistoryItem(
        status = status,
        point = point,
        exp = exp,
        situation = situation,
        mainKeyword = mainKeyword,
        subKeywords = subKeywords,
        sttText = sttText,
        feedbackText = feedbackText,
        isFeedbackReasonVisible = isFeedbackReasonVisible
    )
}

fun Long.toHistoryParticipateDate(systemLanguageCode: String): HistoryParticipateDate {
    return HistoryParticipateDate(
        timestamp = this,
        systemLanguageCode = systemLanguageCode
    )
}

/**
 * Built the same way as the speaking header; only the description key differs.
 */
fun SttQcHistoryHeaderEntity.toUiModel(): ArcadeNewHistoryUiModel.HistoryHeader {
    return ArcadeNewHistoryUiModel.HistoryHeader(
        descriptionText = LangSet.get("ac_sttqc_mission_history_msg"),
        emptyLottieUrl = emptyLottieUrl,
        historyParticipateDates =
            listOf(HistoryParticipateDate()) +
                    participateDates.map { it.value.toHistoryParticipateDate(systemLanguageCode) },
        periodReceivedPoint = periodReceivedPoint
    )
}

fun SttQcHistoryItemEntity.toUiModel(): ArcadeNewHistoryUiModel.SttQcHistoryItem {
    val originWords = originText.split(" ")
    val targetWords = targetText.split(" ")
    // zip stops at the shorter word list, so extra words are never marked. Splitting on single
    // spaces turns double spaces into empty words, shifting indices. Example: "a b c" vs "a x"
    // gives [1].
    val differentWordIndices = originWords.zip(targetWords)
        .mapIndexedNotNull { index, (original, target) ->
            index.takeIf { original != target }
        }

    // Same rule as for speaking items: an unknown status code shows as WAITING.
    val status = ArcadeNewHistoryStatus.entries.find { this.status == it.code }
        ?: ArcadeNewHistoryStatus.WAITING

    return ArcadeNewHistoryUiModel.SttQcHistoryItem(
        status = status,
        originText = originText,
        myFeedback = myFeedback,
        basePoint = basePoint,
        extraPoint = extraPoint,
        exp = exp,
        recordTargetText = targetText,
        feedbackResult = feedbackResult,
        isFeedbackReasonVisible = isFeedbackReasonVisible,
        differentWordIndices = differentWordIndices
    )
}
