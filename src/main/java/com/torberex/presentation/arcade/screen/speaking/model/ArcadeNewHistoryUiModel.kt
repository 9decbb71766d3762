package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.presentation.arcade.model.HistoryParticipateDate
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus

/**
 * Sealed, so a when over these kinds can be exhaustive; adding one breaks each such when until
 * handled.
 */
internal sealed interface ArcadeNewHistoryUiModel {

    /**
     * All fields default, so HistoryHeader() is valid; periodReceivedPoint then starts at -1, not
     * 0.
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
     * Used as ArcadeNewHistoryUiModel, this value class is boxed, so it still allocates.
     */
    @JvmInline
    value class HistoryEmpty(val emptyLottieUrl: String) : ArcadeNewHistoryUiModel
}
