/*
 * Wraps a fixed list of messages into a report-history alert effect, building a new effect on each
 * call.
 */
package com.torberex.presentation.lite.participation.longtrdetail

class ReportHistoryAlertEffectProvider constructor(
    private val effect: List<String>
) : () -> PartLongTranslationDetailEffect {

    override fun invoke(): PartLongTranslationDetailEffect {
        return PartLongTranslationDetailEffect.ShowReportHistoryAlertEffect(effect)
    }
}
