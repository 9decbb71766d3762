/*
 * One-shot events the proofread detail screen emits for navigation, a timeout dialog or opening a
 * URL. Each value class wraps exactly one argument, and the dialog carries none, so it is a data
 * object.
 */
package com.torberex.presentation.pro.request.pfdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

sealed interface ReqProProofreadDetailEffect : ViewEffect {
    @JvmInline
    value class NavigateToRequestSummary(val params: ProRequestSummaryParams) :
        ReqProProofreadDetailEffect
    @JvmInline
    value class NavigateToProfile(val userId: Long) : ReqProProofreadDetailEffect
    data object ShowTimeoutDialog : ReqProProofreadDetailEffect
    @JvmInline
    value class OpenWithWeb(val url: String) : ReqProProofreadDetailEffect
}
