/*
 * Lists the effects a translation request detail view can emit, all as ViewEffect subtypes.
 * Because the interface is sealed, a when over it can cover every case without an else branch.
 * Effects with no payload are data objects, and the rest carry the values their handler needs.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.core.mvi.ViewEffect

sealed interface ReqTranslationDetailEffect: ViewEffect {
    data object HideKeyboardEffect: ReqTranslationDetailEffect
    data object NavigatePopBack: ReqTranslationDetailEffect
    data object ReportContentsComplete: ReqTranslationDetailEffect
    data object NavigateToPopBackConfirm: ReqTranslationDetailEffect
    data object PublishRequestStatusChangedEvent: ReqTranslationDetailEffect
    data class ShowTranslationSelectionDialog(
        val id: Long,
        val translateId: Long,
        val isVerifyLanguageLevel: Boolean
    ): ReqTranslationDetailEffect
    /**
     * As an inline value class, it is boxed whenever it is handled as ReqTranslationDetailEffect,
     * so the wrapper object does exist at runtime there.
     */
    @JvmInline value class ShowReportDialog(val targetUserId: Long): ReqTranslationDetailEffect
    data class ShowReportSelector(
        val reportTypeList: List<String>,
        val userId: Long,
        val itemId: Long,
    ): ReqTranslationDetailEffect
   @JvmInline value class ShowReportHistoryAlertEffect(val messageList: List<String>): ReqTranslationDetailEffect
    data object FocusCommentInputLayoutEffect: ReqTranslationDetailEffect
    data class ShareEffect(val content: String, val url: String): ReqTranslationDetailEffect
    data class SpeechEffect(val text: String, val code: String): ReqTranslationDetailEffect
    data object ReportContentsCompleteAndPopBack: ReqTranslationDetailEffect
    data class NavigateUserTranslateReportSelectEffect(val id: Long, val resId: Long): ReqTranslationDetailEffect
}
