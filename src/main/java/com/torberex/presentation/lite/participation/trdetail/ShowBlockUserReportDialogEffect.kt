/*
 * Builds a ShowReportDialog effect for the targetUserId of the intent given at construction.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class ShowBlockUserReportDialogEffect(
    private val intent: PartTranslationDetailIntent
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.ShowReportDialog(
            targetUserId = (intent as PartTranslationDetailIntent.SelectBlockUser).targetUserId
        )
    }
}
