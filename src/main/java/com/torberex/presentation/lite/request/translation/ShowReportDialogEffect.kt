/*
 * Builds the report-dialog effect for the target user of a block intent.
 */
package com.torberex.presentation.lite.request.translation

internal class ShowReportDialogEffect(
    private val intent: ReqTranslationDetailIntent,
) : () -> ReqTranslationDetailEffect {
    /**
     * Precondition: intent must be SelectBlockUser, otherwise the cast throws ClassCastException.
     */
    override fun invoke(): ReqTranslationDetailEffect =
        ReqTranslationDetailEffect.ShowReportDialog(
            (intent as ReqTranslationDetailIntent.SelectBlockUser).targetUserId,
        )
}
