/*
 * Receives the loaded report histories for a proofread item, keeps only each entry's display
 * message, and gives the view model an effect that shows them in a dialog.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

class ProofreadItemReportHistoriesHandler(
    private val viewModel: ReqProofreadDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit{

    override fun invoke(reportHistories: DomainListModel<LiteReportHistoryEntity>) {
        // Order is kept, and an empty list still sets a dialog effect with no entries.
        val histories = reportHistories.list.map {
            it.displayMessage
        }
        viewModel.setEffect(
            ProofreadItemReportHistoriesDialogEffect(histories)
        )
    }
}
