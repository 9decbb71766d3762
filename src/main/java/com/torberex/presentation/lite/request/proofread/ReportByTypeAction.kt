/*
 * Handles a finished report: it shows a toast, then either leaves the screen or refreshes, and
 * finally emits the report-complete effect.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.None

internal class ReportByTypeAction(
    private val model: ReqProofreadDetailViewModel,
    private val userId: Long
) : suspend (None) -> Unit {
    override suspend fun invoke(param: None) {
        val curState = model.state.value

        // Nothing happens unless the screen is already Loaded.
        if (curState is ReqProofreadDetailState.Loaded) {
            model.setToastEffect(ReportDoneToastMessage)

            // When the reporting user is the requester, the screen pops back; otherwise the detail
            // is refreshed in place.
            if (userId == curState.detail.requester.id) {
                model.setEffect(ReportCompleteAndPopbackEffect)
            } else {
                model.refresh()
            }

            model.setEffect(ReportCompleteEffect)
        }

    }

}
