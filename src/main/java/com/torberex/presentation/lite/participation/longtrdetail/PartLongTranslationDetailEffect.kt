/*
 * Defines a closed set of ViewEffect variants as a sealed interface, so a when over it can be
 * exhaustive without an else branch. Object variants carry no data. The class variants carry the
 * text, codes, ids or lists a receiver needs to act on them.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.core.mvi.ViewEffect

sealed interface PartLongTranslationDetailEffect: ViewEffect {
    data object ReportContentsComplete: PartLongTranslationDetailEffect
    data object ReportContentsCompleteAndPopback: PartLongTranslationDetailEffect
    data class SpeechEffect(val text: String, val code: String): PartLongTranslationDetailEffect
    data class ShareEffect(val content: String, val url: String): PartLongTranslationDetailEffect
    @JvmInline
    value class ShowReportDialog(val targetUserId: Long): PartLongTranslationDetailEffect
    @JvmInline
    value class ShowReportHistoryAlertEffect(val messageList: List<String>): PartLongTranslationDetailEffect
    /**
     * This is a data class because a value class cannot hold three properties.
     */
    data class ShowReportSelector(
        val reportTypeList: List<String>,
        val targetUserId: Long,
        val targetItemId: Long
    ): PartLongTranslationDetailEffect

    data class NavigateToTranslateReportSelectEffect(val id: Long, val targetItemId: Long): PartLongTranslationDetailEffect

    @JvmInline
    value class NavigateToReportSelectEffect(val id: Long): PartLongTranslationDetailEffect
    data object NavigatePopBackEffect: PartLongTranslationDetailEffect
    /**
     * Both properties are Long ids, so swapping them in a positional constructor call still
     * compiles.
     */
    data class NavigateTranslateInputEffect(val id: Long, val mtId: Long): PartLongTranslationDetailEffect
    data object FocusCommentInputLayoutEffect: PartLongTranslationDetailEffect
    data object HideKeyboardEffect: PartLongTranslationDetailEffect
}
