/*
 * State reducer that ignores the state it is given and returns a copy of the captured Loaded state
 * with rejectReasonEntities replaced by the captured reasons.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.domain.model.request.RejectReasonEntity

class WithRejectReasons(
    private val loaded: PartProTranslationDetailState.Loaded,
    private val reasons: List<RejectReasonEntity>,
) : (PartProTranslationDetailState) -> PartProTranslationDetailState {

    override fun invoke(state: PartProTranslationDetailState): PartProTranslationDetailState {
        return loaded.copy(rejectReasonEntities = reasons)
    }
}
