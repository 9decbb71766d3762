/*
 * Holds a list of message strings and turns it into a ShowReportHistoryAlertEffect when invoked,
 * the same effect type ReportHistoryAlertEffect produces.
 */
package com.torberex.presentation.lite.request.translation

internal class UserTranslateReportHistoryAlertEffect(
    private val result: List<String>
) : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.ShowReportHistoryAlertEffect(result)
    }
}
