/*
 * Wraps the ProRequestSummaryParams given at construction into a NavigateToSummary effect and
 * passes them through unchanged on each call.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

internal class SummaryNavigationEffect(
    private val params: ProRequestSummaryParams
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.NavigateToSummary(params)
    }
}
