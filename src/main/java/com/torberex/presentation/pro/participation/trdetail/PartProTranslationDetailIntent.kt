/*
 * Lists the actions and events that the translation-detail screen can send, as one sealed
 * interface so that a `when` over it can be exhaustive. Only FetchDetail, RejectReasonSelected and
 * the two download intents carry data; all the others are singletons.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.pro.AttachmentFileEntity

sealed interface PartProTranslationDetailIntent : ViewIntent {
    @JvmInline
    value class FetchDetail(val reqId: Long) : PartProTranslationDetailIntent
    data object RequestSummaryClicked : PartProTranslationDetailIntent
    data object LinkClicked : PartProTranslationDetailIntent
    data object RequesterProfileClicked : PartProTranslationDetailIntent
    data object AutoCancellationTimeout: PartProTranslationDetailIntent
    data object SendEstimateClicked : PartProTranslationDetailIntent
    data object DeadlineExtendableConfirmButtonClicked : PartProTranslationDetailIntent
    data object RejectClicked : PartProTranslationDetailIntent
    /**
     * Carries only an Int position, not the reason entity itself.
     */
    data class RejectReasonSelected(val position: Int) : PartProTranslationDetailIntent
    @JvmInline
    value class DownloadFileClicked(val file: AttachmentFileEntity) : PartProTranslationDetailIntent
    @JvmInline
    value class DownloadFile(val file: AttachmentFileEntity) : PartProTranslationDetailIntent
}
