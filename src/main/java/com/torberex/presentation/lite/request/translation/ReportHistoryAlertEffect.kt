/*
 * Holds a fixed list of report-history message strings and, when invoked, wraps them in a
 * ShowReportHistoryAlertEffect for the detail view model.
 */
package com.torberex.presentation.lite.request.translation

internal class ReportHistoryAlertEffect(
    private val messages: List<String>
) : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.ShowReportHistoryAlertEffect(messages)
    }
}
