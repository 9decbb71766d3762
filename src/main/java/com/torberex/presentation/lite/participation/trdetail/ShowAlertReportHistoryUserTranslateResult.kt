/*
 * Turns a report history result into an alert effect that holds each entry's display message in
 * list order, then emits it through the view model.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

class ShowAlertReportHistoryUserTranslateResult(
    private val model: PartTranslationDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {
    override fun invoke(result: DomainListModel<LiteReportHistoryEntity>) {
        // An empty list still produces an effect, with no messages.
        val effect = PartTranslationDetailEffect.ShowReportHistoryAlertEffect(
            result.list.map { it.displayMessage }
        )
        model.setEffect { effect }
    }
}
