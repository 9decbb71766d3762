/*
 * Acts only when the view model's state is Loaded, and otherwise does nothing, not even the toast;
 * it shows ReportDoneToast, then pops back or refreshes, then emits ReportContentsCompleteEffect.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.model.None

internal class ReportByTypeAction(
    private val model: PartProofreadDetailViewModel,
    private val userId: Long
) : suspend (None) -> Unit {
    override suspend fun invoke(value: None) {
        model.state.value.let {
            if (it !is PartProofreadDetailState.Loaded) return

            model.setToastEffect(ReportDoneToast)

            // It pops back when userId matches the requester's id; otherwise it calls refresh().
            if (userId == it.detail.requester.id) {
                model.setEffect(ReportContentsCompleteAndPopbackEffect)
            } else {
                model.refresh()
            }
            model.setEffect(ReportContentsCompleteEffect)
        }
    }
}
