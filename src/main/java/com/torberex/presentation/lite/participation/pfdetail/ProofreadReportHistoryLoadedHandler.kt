/*
 * Turns a loaded report history into an alert: each entry's display message is kept in list order,
 * and the viewModel receives a factory for the alert rather than the alert itself.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

internal class ProofreadReportHistoryLoadedHandler(
    private val viewModel: PartProofreadDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {

    override fun invoke(result: DomainListModel<LiteReportHistoryEntity>) {
        val messageItems = result.list.map { it.displayMessage }
        viewModel.setEffect(ShowProofreadReportHistoryEffect(messageItems))
    }

}
