/*
 * Supplies the ReportContentsCompleteAndPopback effect, which ReportByTypeAction emits when the
 * user is the requester.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal object ReportContentsCompleteAndPopbackEffect :
    () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ReportContentsCompleteAndPopback
    }
}
