/*
 * Sealed set of history-list row types: a header, an empty placeholder carrying a URL, and
 * per-entry items, so a when over them can be exhaustive.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

sealed interface SttQcHistoryUiModel {
    /**
     * All fields have defaults, so a bare constructor call yields an empty header.
     */
    data class SttQcHistoryHeader(
        val emptyLottieUrl: String = "",
        val participateDates: List<SttQcParticipateDate> = listOf(),
        val periodReceivedPoint: Int = -1,
    ) : SttQcHistoryUiModel

    @JvmInline
    value class SttQcHistoryEmpty(val emptyLottieUrl: String) : SttQcHistoryUiModel

    data class SttQcHistoryItem(
        val status: SttQcHistoryStatus,
        val originText: String,
        val myFeedback: String,
        val basePoint: Int,
        val extraPoint: Int,
        val exp: Int,
        val targetText: String,
        val feedbackResult: String,
        val isFeedbackReasonVisible: Boolean,
        val differentIndexes: List<Int>,
    ) : SttQcHistoryUiModel
}
