/*
 * Defines the effects the translate chat screen can emit: opening a user profile by id, opening a
 * request summary with its params, or scrolling to the bottom.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

interface ProTranslateChatEffect: ViewEffect {
    @JvmInline
    value class NavigateToUserProfile(val userId: Long): ProTranslateChatEffect
    data object ScrollToBottom: ProTranslateChatEffect
    @JvmInline
    value class NavigateToRequestSummary(val requestSummaryParams: ProRequestSummaryParams): ProTranslateChatEffect
}
