/*
 * Builds a ShowReportDialog effect for the target user of a SelectBlockUser intent; any other
 * intent type throws ClassCastException when invoked.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class ShowReportDialogEffect(
    private val intent: PartProofreadDetailIntent
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowReportDialog(
            (intent as PartProofreadDetailIntent.SelectBlockUser).targetUserId
        )
    }
}
