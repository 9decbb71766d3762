/*
 * Callback that maps each fetched report-history entity to its displayMessage, keeping list order,
 * and hands the messages to the view model.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity

internal class UserTranslateReportHistoryResultHandler(
    private val viewModel: ReqTranslationDetailViewModel
) : (DomainListModel<LiteReportHistoryEntity>) -> Unit {
    override fun invoke(result: DomainListModel<LiteReportHistoryEntity>) {
        // An empty result still sets an alert effect, carrying an empty message list.
        viewModel.setEffect(UserTranslateReportHistoryAlertEffect(result.list.map { it.displayMessage }))
    }
}
