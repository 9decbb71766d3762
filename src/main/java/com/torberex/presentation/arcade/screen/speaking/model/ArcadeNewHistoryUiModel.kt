/*
 * Turns arcade speaking and STT-QC history entities into one sealed family of list rows: a header,
 * an item type for each mission kind, and an empty placeholder. The two header mappers build the
 * same header shape and differ only in the localized title key. Both put a default
 * HistoryParticipateDate ahead of the entity's dates. The item mappers look up the status code in
 * ArcadeNewHistoryStatus and fall back to WAITING. The STT-QC mapper also records which word
 * positions differ between the origin text and the target text.
 */
package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.presentation.arcade.model.HistoryParticipateDate
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.model.arcade.SpeakingHistoryItemEntity
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity
import com.torberex.presentation.common.langset.LangSet

/**
 * A when-expression over these rows must handle all four subtypes.
 */
sealed interface ArcadeNewHistoryUiModel {

    /**
     * Every field has a default, so a header can be built with no arguments.
     */
    data class HistoryHeader(
        val title: String = "",
        val emptyLottieUrl: String = "",
        val participateDates: List<HistoryParticipateDate> = listOf(),
        val periodReceivedPoint: Int = -1
    ) : ArcadeNewHistoryUiModel

    data class SpeakingHistoryItem(
        val status: ArcadeNewHistoryStatus,
        val point: Int,
        val exp: Int,
        val situation: String,
        val mainKeyword: String,
        val subKeywords: List<String>,
        val sttText: String,
        val feedbackResult: String,
        val isFeedbackReasonVisible: Boolean
    ) : ArcadeNewHistoryUiModel

    data class SttQcHistoryItem(
        val status: ArcadeNewHistoryStatus,
        val originText: String,
        val myFeedback: String,
        val basePoint: Int,
        val extraPoint: Int,
        val exp: Int,
        val targetText: String,
        val feedbackResult: String,
        val isFeedbackReasonVisible: Boolean,
        val differentIndexes: List<Int>,
    ) : ArcadeNewHistoryUiModel

    /**
     * The row wraps only the URL, since an empty state carries nothing else.
     */
    @JvmInline
    value class HistoryEmpty(val emptyLottieUrl: String) : ArcadeNewHistoryUiModel
}

fun SpeakingHistoryHeaderEntity.toUiModel(): ArcadeNewHistoryUiModel.HistoryHeader {
    // The leading default HistoryParticipateDate() means the list is never empty and the entity's
    // own dates begin at index 1, so two dates give three entries.
    return ArcadeNewHistoryUiModel.HistoryHeader(
        title = LangSet.get("ac_speaking_history_msg"),
        emptyLottieUrl = emptyLottieUrl,
        participateDates =
            listOf(HistoryParticipateDate()) +
                    participateDates.map { it.value.toHistoryParticipateDate(systemLanguageCode) },
        periodReceivedPoint = periodReceivedPoint
    )
}

fun SpeakingHistoryItemEntity.toUiModel(): ArcadeNewHistoryUiModel.SpeakingHistoryItem {
    // find returns the first entry whose code matches, and an unknown code becomes WAITING instead
    // of throwing.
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
        feedbackResult = feedbackText,
        isFeedbackReasonVisible = isFeedbackReasonVisible
    )
}

/**
 * The Long is stored as given, with no conversion, next to the language code.
 */
fun Long.toHistoryParticipateDate(systemLanguageCode: String): HistoryParticipateDate {
    return HistoryParticipateDate(
        participateDate = this,
        systemLanguageCode = systemLanguageCode
    )
}

fun SttQcHistoryHeaderEntity.toUiModel(): ArcadeNewHistoryUiModel.HistoryHeader {
    return ArcadeNewHistoryUiModel.HistoryHeader(
        title = LangSet.get("ac_sttqc_mission_history_msg"),
        emptyLottieUrl = emptyLottieUrl,
        participateDates =
            listOf(HistoryParticipateDate()) +
                    participateDates.map { it.value.toHistoryParticipateDate(systemLanguageCode) },
        periodReceivedPoint = periodReceivedPoint
    )
}

fun SttQcHistoryItemEntity.toUiModel(): ArcadeNewHistoryUiModel.SttQcHistoryItem {
    // The text is split on single spaces only, so two spaces in a row produce an empty token that
    // still counts as a word position.
    val originWords = originText.split(" ")
    val targetWords = targetText.split(" ")
    val differentWordIndices = originWords.zip(targetWords)
        .mapIndexedNotNull { index, (original, target) ->
            index.takeIf { original != target }
        }

    // This uses the same first-match lookup and WAITING fallback as the speaking item mapper.
    val status = ArcadeNewHistoryStatus.entries.find { this.status == it.code }
        ?: ArcadeNewHistoryStatus.WAITING

    return ArcadeNewHistoryUiModel.SttQcHistoryItem(
        status = status,
        originText = originText,
        myFeedback = myFeedback,
        basePoint = basePoint,
        extraPoint = extraPoint,
        exp = exp,
        targetText = targetText,
        feedbackResult = feedbackResult,
        isFeedbackReasonVisible = isFeedbackReasonVisible,
        differentIndexes = differentWordIndices
    )
}
