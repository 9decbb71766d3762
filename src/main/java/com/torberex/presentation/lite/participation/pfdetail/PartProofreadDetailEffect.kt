/*
 * One-time events that the proofread detail view model sends to its screen. They cover showing or
 * hiding the keyboard, opening the report selection and proofread submission screens, showing
 * report history alerts, the report selector and the report dialog, confirming a finished report,
 * sharing text and speaking text aloud.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.core.mvi.ViewEffect

sealed interface PartProofreadDetailEffect : ViewEffect {
    data object HideKeyboard : PartProofreadDetailEffect

    data object ShowKeyboard : PartProofreadDetailEffect

    @JvmInline
    value class NavigateToReportSelect(val value: Long) : PartProofreadDetailEffect

    /**
     * Carries both the reqId and the resId for the proofread report selection.
     */
    data class NavigateToProofreadReportSelect(val reqId: Long, val resId: Long) : PartProofreadDetailEffect

    @JvmInline
    value class ShowReportHistoryAlert(val value: List<String>) : PartProofreadDetailEffect

    @JvmInline
    value class ShowUserReportHistoryAlert(val value: List<String>) : PartProofreadDetailEffect

    /**
     * resId may be left null; only reqId is required.
     */
    data class NavigateToProofreadSubmission(val reqId: Long, val resId: Long? = null) : PartProofreadDetailEffect

    /**
     * Carries the report type names to offer together with the targetUserId and targetItemId they
     * apply to.
     */
    data class ShowReportSelector(
        val reportTypeList: List<String>,
        val targetUserId: Long,
        val targetItemId: Long
    ) : PartProofreadDetailEffect

    @JvmInline
    value class ShowReportDialog(val value: Long) : PartProofreadDetailEffect

    data object ReportContentsComplete : PartProofreadDetailEffect

    data object ReportContentsCompleteAndPopback : PartProofreadDetailEffect

    @JvmInline
    value class Share(val value: String) : PartProofreadDetailEffect

    /**
     * Carries the text to speak together with its language code.
     */
    data class PlayTts(val text: String, val langCode: String) : PartProofreadDetailEffect
}
