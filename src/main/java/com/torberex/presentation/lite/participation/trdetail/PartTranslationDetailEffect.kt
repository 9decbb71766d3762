/*
 * The closed set of one-shot effects the translation detail screen can receive, each a ViewEffect.
 * Variants carry only what the action needs: ids for navigation and reports, text with a code for
 * speech, and content with a url for sharing. Effects with no data are data objects.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.core.mvi.ViewEffect

import kotlin.jvm.JvmInline

sealed interface PartTranslationDetailEffect : ViewEffect {

    data class ShowReportSelector(
        val reportTypeList: List<String>,
        val targetUserId: Long,
        val targetItemId: Long,
    ) : PartTranslationDetailEffect

    /**
     * Effects with a single field are inline value classes, so each one only wraps that value.
     */
    @JvmInline
    value class ShowReportDialog(val targetUserId: Long) : PartTranslationDetailEffect

    @JvmInline
    value class NavigateToReportSelect(val id: Long) : PartTranslationDetailEffect
    data class NavigateToTranslateInput(val id: Long, val mtId: Long) : PartTranslationDetailEffect

    data class ShareTranslation(val content: String, val url: String) : PartTranslationDetailEffect

    @JvmInline
    value class ShowReportHistoryAlertEffect(val messageList: List<String>) : PartTranslationDetailEffect

    data object FocusCommentInputLayout : PartTranslationDetailEffect

    data object HideKeyboard : PartTranslationDetailEffect

    data class PlayTts(val text: String, val code: String) : PartTranslationDetailEffect

    data object ReportContentsComplete : PartTranslationDetailEffect

    data object ReportContentsCompleteAndPopback : PartTranslationDetailEffect

    data object NavigateToPopBack : PartTranslationDetailEffect

    data class NavigateToTranslateReportSelect(val id: Long, val resId: Long) :
        PartTranslationDetailEffect
}
