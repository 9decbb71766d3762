/*
 * Reads the view model's current state and acts only when it is Loaded: it shows a localized
 * toast, then either emits a pop-back effect or refreshes, and ends by emitting
 * ReportContentsComplete. Other states do nothing.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.None
import com.torberex.presentation.common.langset.LangSet

class ReportByTypeAction constructor(
    private val model: PartLongTranslationDetailViewModel,
    private val userId: Long
) {
    suspend operator fun invoke(none: None) {
        model.state.value.let {
            if (it is PartLongTranslationDetailState.Loaded){
                model.setToastEffect { LangSet.get("flt_blok_done_tst") }

                // If the shown translation's author is userId, a pop-back effect is requested; any
                // other author triggers a reload of the same longTrId and visibleTrId.
                if (userId == it.detail.content.userId){
                    model.setEffect {
                        PartLongTranslationDetailEffect.ReportContentsCompleteAndPopback
                    }
                } else{
                    model.refresh(it.longTrId, it.visibleTrId)
                }

                model.setEffect { PartLongTranslationDetailEffect.ReportContentsComplete }
            }
        }
    }
}
