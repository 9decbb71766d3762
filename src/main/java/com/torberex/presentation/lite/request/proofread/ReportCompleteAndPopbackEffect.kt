/*
 * Supplier that always yields ReportContentsCompleteAndPopback; ReportByTypeAction emits it when
 * the requester reports.
 */
package com.torberex.presentation.lite.request.proofread

internal object ReportCompleteAndPopbackEffect : () -> ReqProofreadDetailEffect {
    override fun invoke(): ReqProofreadDetailEffect {
        return ReqProofreadDetailEffect.ReportContentsCompleteAndPopback
    }
}
