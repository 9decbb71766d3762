/*
 * Lists the one-off effects the translation detail screen can emit, such as navigation, dialogs,
 * file downloads and opening links. Cases that carry a single value are inline value classes
 * wrapping that one field. Cases with no data are objects, and those with several fields or a list
 * are data classes.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams

import kotlin.jvm.JvmInline

/**
 * Sealed, so a `when` over these effects must handle every case listed here.
 */
sealed interface PartProTranslationDetailEffect : ViewEffect {
    @JvmInline value class NavigateToSummary(val params: ProRequestSummaryParams) : PartProTranslationDetailEffect
    @JvmInline value class NavigateToSendEstimate(val params: SendingEstimateParams) : PartProTranslationDetailEffect
    @JvmInline value class NavigateToProfile(val userId: Long) : PartProTranslationDetailEffect
    data object ShowTimeoutDialog : PartProTranslationDetailEffect
    /**
     * Carries the list of reject reasons for the dialog to offer.
     */
    data class ShowRejectDialog(val reasons: List<RejectReasonEntity>) : PartProTranslationDetailEffect
    @JvmInline value class ShowAttachedFileConfirmation(val params: SendingEstimateParams) : PartProTranslationDetailEffect
    @JvmInline value class ShowDataWarning(val file: AttachmentFileEntity) : PartProTranslationDetailEffect
    @JvmInline value class DownloadFile(val file: AttachmentFileEntity) : PartProTranslationDetailEffect
    @JvmInline value class OpenUrlLink(val url: String) : PartProTranslationDetailEffect
    /**
     * Pairs the request id with the reason key, and is a data class because a value class may hold
     * only one field.
     */
    data class NavigateToRejectReasonInput(val requestId: Long, val reasonKey: String) : PartProTranslationDetailEffect
    /**
     * Holds no data, so every emission is the same object and compares equal.
     */
    data object RejectCompleted : PartProTranslationDetailEffect
    data object ShowDeadlineExtendableAlert : PartProTranslationDetailEffect
}
