/*
 * Builds a ShowReportDialog effect that carries the user id from the captured intent.
 */
package com.torberex.presentation.lite.request.proofread

internal class ShowReportDialogEffectProvider(private val intent: ReqProofreadDetailIntent) : () -> ReqProofreadDetailEffect {
    /**
     * The intent must be BlockUserSelected, or the cast throws.
     */
    override fun invoke() = ReqProofreadDetailEffect.ShowReportDialog((intent as ReqProofreadDetailIntent.BlockUserSelected).userId)
}
