/*
 * Wraps the given request summary parameters in a navigation effect; each invocation yields a new
 * effect carrying the same parameters.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

private class NavigateToRequestSummaryEffect(
    private val requestSummaryUiModel: ProRequestSummaryParams
) : () -> ProTranslateChatEffect {
    override fun invoke(): ProTranslateChatEffect {
        return ProTranslateChatEffect.NavigateToRequestSummary(requestSummaryUiModel)
    }
}
