/*
 * Builds a NavigateToProofreadSubmission effect from the captured state's reqId and a resId that
 * may be null and is passed through unchanged.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class NavigateToProofreadSubmissionEffect(
    private val loaded: PartProofreadDetailState.Loaded,
    private val resId: Long?
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.NavigateToProofreadSubmission(loaded.reqId, resId)
    }
}
