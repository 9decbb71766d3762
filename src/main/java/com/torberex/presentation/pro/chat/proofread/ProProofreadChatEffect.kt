/*
 * One-shot view effects the proofread chat emits for navigation, either to a profile by user id or
 * to a request summary.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

sealed interface ProProofreadChatEffect: ViewEffect {
    @JvmInline
    value class NavigateToProfile(val userId: Long): ProProofreadChatEffect

    @JvmInline
    value class NavigateToRequestSummary(val params: ProRequestSummaryParams): ProProofreadChatEffect
}
