/*
 * Supplies ReportContentsComplete, which ReportByTypeAction emits last on both of its branches.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal object ReportContentsCompleteEffect : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ReportContentsComplete
    }
}
