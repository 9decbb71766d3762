/*
 * Returns a producer of a NavigateToRequestSummary effect that carries the given params, so the
 * screen can navigate to the summary with them.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

@Suppress("FunctionNaming")
internal fun NavigateToRequestSummaryEffect(params: ProRequestSummaryParams): () -> ProProofreadChatEffect {
    return { ProProofreadChatEffect.NavigateToRequestSummary(params) }
}
