/*
 * Maps the loaded report histories to their display messages and sets an effect on the view model
 * that opens the histories dialog.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

class ReportHistoriesHandler(
    private val viewModel: ReqProofreadDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit{

    override fun invoke(reportHistories: DomainListModel<LiteReportHistoryEntity>) {
        // Entries keep their order, and an empty list still sets the effect.
        val histories = reportHistories.list.map {
            it.displayMessage
        }
        viewModel.setEffect(
            ReportHistoriesDialogEffect(histories)
        )
    }
}
