/*
 * Builds a NavigateToProofreadReportSelect effect that pairs the captured state's reqId with
 * targetItemId, which is passed on as resId.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class NavigateToProofreadReportSelectEffect(
    private val loaded: PartProofreadDetailState.Loaded,
    private val targetItemId: Long
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.NavigateToProofreadReportSelect(
            reqId = loaded.reqId,
            resId = targetItemId
        )
    }
}
