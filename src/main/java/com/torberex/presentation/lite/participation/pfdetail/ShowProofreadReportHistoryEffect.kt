/*
 * Wraps prepared history messages so each invocation yields a ShowReportHistoryAlert carrying that
 * same list.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class ShowProofreadReportHistoryEffect(
    private val messageItem: List<String>
) : () -> PartProofreadDetailEffect {

    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowReportHistoryAlert(messageItem)
    }

}
