/*
 * Wraps a list of report history messages, unchanged, in the effect that shows them in a dialog.
 */
package com.torberex.presentation.lite.request.proofread

class ProofreadItemReportHistoriesDialogEffect(
    private val histories: List<String>
) : () -> ReqProofreadDetailEffect {

    override fun invoke(): ReqProofreadDetailEffect {
        return ReqProofreadDetailEffect.ShowReportHistoriesDialog(histories)
    }
}
