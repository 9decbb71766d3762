/*
 * Reducer that replaces the whole reject reason list. RejectReasonInputEffect later looks up this
 * list by position, so its order matters.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.request.RejectReasonEntity

internal class SetRejectReasonsStateUpdate(
    private val reasons: List<RejectReasonEntity>
) : (PartProProofreadDetailState) -> PartProProofreadDetailState {

    override fun invoke(state: PartProProofreadDetailState): PartProProofreadDetailState {
        return state.copy(rejectReasonEntities = reasons)
    }
}
