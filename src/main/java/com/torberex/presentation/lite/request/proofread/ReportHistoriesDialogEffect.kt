/*
 * Wraps report history messages in the dialog effect, producing the same output as
 * ProofreadItemReportHistoriesDialogEffect.
 */
package com.torberex.presentation.lite.request.proofread

class ReportHistoriesDialogEffect(
    private val histories: List<String>
) : () -> ReqProofreadDetailEffect {

    override fun invoke(): ReqProofreadDetailEffect {
        return ReqProofreadDetailEffect.ShowReportHistoriesDialog(histories)
    }
}
