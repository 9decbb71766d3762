/*
 * Builds a NavigateToReportSelect effect that carries only the reqId of the captured Loaded state.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class NavigateToReportSelectEffect(
    private val loaded: PartProofreadDetailState.Loaded
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.NavigateToReportSelect(loaded.reqId)
    }
}
