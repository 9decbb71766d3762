/*
 * Turns a list of report histories into an alert effect and sends it to the view model.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

internal class ReportHistoryAlertHandler(
    private val viewModel: PartLongTranslationDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {
    override fun invoke(reportHistories: DomainListModel<LiteReportHistoryEntity>) {
        viewModel.setEffect(
            ReportHistoryAlertEffectProvider(
                effect = reportHistories.list.map { it.displayMessage }
            )
        )
    }
}
