package com.torberex.presentation.lite.participation.longtrdetail

internal class ReportHistoryAlertEffectProvider(
    private val messages: List<String>
) : () -> PartLongTranslationDetailEffect {
    /**
     * Each call builds a new effect carrying the same message list.
     */
    override fun invoke(): PartLongTranslationDetailEffect {
        return PartLongTranslationDetailEffect.ShowReportHistoryAlertEffect(messages)
    }
}
