/*
 * Defines the closed set of actions that the proofread detail screen can send into its MVI flow,
 * so a when over PartProProofreadDetailIntent can cover every case without an else branch. Actions
 * with no data are singleton data objects. Actions that carry one value are inline value classes
 * wrapping that single value.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.pro.AttachmentFileEntity

sealed interface PartProProofreadDetailIntent : ViewIntent {
    @JvmInline
    value class Load(val id: Long) : PartProProofreadDetailIntent
    data object Refresh : PartProProofreadDetailIntent
    data object AutoCancellationTimeout : PartProProofreadDetailIntent
    data object EstimateButtonClicked : PartProProofreadDetailIntent
    data object RejectButtonClicked : PartProProofreadDetailIntent
    data object DeadlineExtendableConfirmButtonClicked : PartProProofreadDetailIntent
    @JvmInline
    value class RejectReasonSelected(val position: Int) : PartProProofreadDetailIntent
    @JvmInline
    value class FileDownloadClicked(val file: AttachmentFileEntity) : PartProProofreadDetailIntent
    @JvmInline
    value class StartDownloadFile(val file: AttachmentFileEntity) : PartProProofreadDetailIntent
    data object RequestSummaryClicked : PartProProofreadDetailIntent
    data object RequesterProfileClicked : PartProProofreadDetailIntent
}
