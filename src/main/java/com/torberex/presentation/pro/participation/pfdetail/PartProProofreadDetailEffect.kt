/*
 * Declares the closed set of one-shot effects the proofreading detail screen can emit as a
 * ViewEffect: navigations that carry an id or params, dialogs and alerts, a download request with
 * a URL and file name, and a rejection-completed signal. Because the interface is sealed, a `when`
 * over it can be exhaustive.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams

sealed interface PartProProofreadDetailEffect : ViewEffect {
    /**
     * The single-field effects are value classes, but they are always referenced through the
     * sealed interface type, so each instance is boxed and equality compares the wrapped value.
     */
    @JvmInline
    value class NavigateToProfile(val userId: Long) : PartProProofreadDetailEffect

    @JvmInline
    value class ShowRequestAcceptanceDialog(val requestId: Long) : PartProProofreadDetailEffect

    data class ShowRejectDialog(val reasons: List<RejectReasonEntity>) : PartProProofreadDetailEffect

    /**
     * Data objects are singletons, so repeated emissions of these payload-free effects are equal
     * to one another.
     */
    data object ShowDeadlineExtendableAlert : PartProProofreadDetailEffect

    data object ShowTimeoutDialog : PartProProofreadDetailEffect

    data class ShowFileDownloadDialog(val file: AttachmentFileEntity) : PartProProofreadDetailEffect

    @JvmInline
    value class NavigateToSummary(val params: ProRequestSummaryParams) : PartProProofreadDetailEffect

    @JvmInline
    value class NavigateToEstimate(val params: SendingEstimateParams) : PartProProofreadDetailEffect

    data class DownloadFile(
        val url: String,
        val name: String,
    ) : PartProProofreadDetailEffect

    data object RejectCompleted : PartProProofreadDetailEffect

    data class NavigateToRejectReasonInput(
        val requestId: Long,
        val reasonKey: String,
    ) : PartProProofreadDetailEffect

    @JvmInline
    value class ShowAttachedFileConfirmationAlert(val params: SendingEstimateParams) : PartProProofreadDetailEffect
}
