/*
 * Turns a loaded report history page into an alert effect: each entry's displayMessage becomes one
 * message, and the message list goes to the view model through a ReportHistoryAlertEffect.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

internal class ReportHistoryLoadedConsumer(
    private val viewModel: PartTranslationDetailViewModel
): (DomainListModel<LiteReportHistoryEntity>) -> Unit {

    override fun invoke(history: DomainListModel<LiteReportHistoryEntity>) {
        val effect = PartTranslationDetailEffect.ShowReportHistoryAlertEffect(
            history.list.map {
                it.displayMessage
            }
        )

        viewModel.setEffect(ReportHistoryAlertEffect(effect.messageList))
    }
}
