/*
 * Callback that converts a report-history result into an alert effect listing each entry's display
 * message, then hands that effect to the view model.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

class ReportHistoryAlertOnComplete constructor(
    private val model: PartLongTranslationDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {

    override fun invoke(messages: DomainListModel<LiteReportHistoryEntity>) {
        // An empty history still emits the alert, just with no messages.
        val effect = PartLongTranslationDetailEffect.ShowReportHistoryAlertEffect(messages.list.map {
            it.displayMessage
        })
        model.setEffect {
            effect
        }
    }
}
