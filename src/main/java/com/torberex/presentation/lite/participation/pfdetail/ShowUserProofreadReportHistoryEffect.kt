/*
 * Wraps prepared history messages so each invocation yields a ShowUserReportHistoryAlert carrying
 * that same list.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class ShowUserProofreadReportHistoryEffect(
    private val messageItem: List<String>
) : () -> PartProofreadDetailEffect {

    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowUserReportHistoryAlert(messageItem)
    }

}
