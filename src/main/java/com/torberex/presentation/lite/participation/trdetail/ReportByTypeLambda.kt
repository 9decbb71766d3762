/*
 * Runs after a report. It shows a done toast, then either emits a pop-back effect or refreshes the
 * item, and finally emits ReportContentsComplete.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.None
import com.torberex.presentation.common.langset.LangSet

class ReportByTypeLambda(
    private val model: PartTranslationDetailViewModel,
    private val userId: Long
) {
    suspend operator fun invoke(none: None) {
        // Does nothing, not even the toast, unless the current state is Loaded.
        val state = model.state.value as? PartTranslationDetailState.Loaded ?: return
        model.setToastEffect { LangSet.get("flt_blok_done_tst") }
        // The pop-back branch applies only when userId equals the header's userId.
        userId
            .takeIf { it == state.headerState.userId }
            ?.let {
                model.setEffect { PartTranslationDetailEffect.ReportContentsCompleteAndPopback }
            }
            ?: model.refresh(state.id)
        // This effect is sent on either path, after any pop-back effect.
        model.setEffect { PartTranslationDetailEffect.ReportContentsComplete }
    }
}
