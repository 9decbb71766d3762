/*
 * Effects the proofread request detail screen emits: report history, selection, report and alert
 * dialogs, navigation to a report or back, sharing a string, and text-to-speech playback of a text
 * with a language code. Report-related effects name their target either by request and response
 * ids or by content and participant user ids.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.core.mvi.ViewEffect

sealed interface ReqProofreadDetailEffect : ViewEffect {
    @JvmInline
    value class ShowReportHistoriesDialog(val value: List<String>) : ReqProofreadDetailEffect

    data class NavigateToReport(val requestId: Long, val responseId: Long) : ReqProofreadDetailEffect

    data class ShowSelectionDialog(val requestId: Long, val responseId: Long) : ReqProofreadDetailEffect

    @JvmInline
    value class Share(val value: String) : ReqProofreadDetailEffect

    data class PlayTts(val text: String, val langCode: String) : ReqProofreadDetailEffect

    data object NavigateToBack : ReqProofreadDetailEffect

    data object ShowLiteAutoSelectionAlert : ReqProofreadDetailEffect

    data class ShowReportSelector(val contentId: Long, val participantUserId: Long) : ReqProofreadDetailEffect

    @JvmInline
    value class ShowReportDialog(val value: Long) : ReqProofreadDetailEffect

    data object ReportContentsComplete : ReqProofreadDetailEffect

    data object ReportContentsCompleteAndPopback : ReqProofreadDetailEffect
}
