/*
 * Effect producer that wraps the given list of message strings in a ShowReportHistoryAlertEffect
 * each time it is invoked.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class ReportHistoryAlertEffect(
    private val effect: List<String>
): () -> PartTranslationDetailEffect {

    override fun invoke(): PartTranslationDetailEffect = PartTranslationDetailEffect.ShowReportHistoryAlertEffect(effect)
}
