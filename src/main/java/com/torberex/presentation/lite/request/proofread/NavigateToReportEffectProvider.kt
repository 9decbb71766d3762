/*
 * Produces a NavigateToReport effect that pairs the loaded request's id with the chosen target
 * item id.
 */
package com.torberex.presentation.lite.request.proofread

internal class NavigateToReportEffectProvider(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val targetItemId: Long
) : () -> ReqProofreadDetailEffect {
    override fun invoke() = ReqProofreadDetailEffect.NavigateToReport(loaded.detail.id, targetItemId)
}
