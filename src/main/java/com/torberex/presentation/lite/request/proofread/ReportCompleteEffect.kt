/*
 * Supplier that always yields ReportContentsComplete; ReportByTypeAction emits it last for every
 * report handled in the Loaded state.
 */
package com.torberex.presentation.lite.request.proofread

internal object ReportCompleteEffect : () -> ReqProofreadDetailEffect {
    override fun invoke(): ReqProofreadDetailEffect {
        return ReqProofreadDetailEffect.ReportContentsComplete
    }
}
