/*
 * Defines the one-off events the translation detail screen emits: opening a web URL, showing a
 * timeout dialog, and navigating to the request summary with its parameters.
 */
package com.torberex.presentation.pro.request.trdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import kotlin.jvm.JvmInline

sealed interface ReqProTranslationDetailEffect : ViewEffect {
    @JvmInline
    value class OpenWithWeb(val url: String) : ReqProTranslationDetailEffect

    data object ShowTimeoutDialog : ReqProTranslationDetailEffect

    @JvmInline
    value class NavigateToRequestSummary(
        val requestSummaryParams: ProRequestSummaryParams
    ) : ReqProTranslationDetailEffect
}
