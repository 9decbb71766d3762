/*
 * Callback that turns a fetched report-history list into an alert effect on the detail view model.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

internal class ReportHistoryResultHandler(
    private val viewModel: ReqTranslationDetailViewModel,
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {

    override fun invoke(result: DomainListModel<LiteReportHistoryEntity>) {
        // Each entity's displayMessage is kept in list order, and an empty list still sets an
        // alert, with no messages.
        viewModel.setEffect(ReportHistoryAlertEffect(result.list.map { it.displayMessage }))
    }

}
