/*
 * State reducer that swaps in a freshly fetched proofread detail. The copy leaves every other
 * field unchanged, including the loading flags and the reject reasons.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.pro.ProProofreadDetail

internal class FetchDetailStateUpdate(
    private val detail: ProProofreadDetail
) : (PartProProofreadDetailState) -> PartProProofreadDetailState {

    override fun invoke(
        currentState: PartProProofreadDetailState
    ): PartProProofreadDetailState {
        return currentState.copy(
            detail = detail
        )
    }
}
