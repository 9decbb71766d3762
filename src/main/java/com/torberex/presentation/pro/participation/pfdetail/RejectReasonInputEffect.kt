/*
 * Pairs the snapshot's request id with the key of the reason at the given position. An
 * out-of-range position fails only when the effect is invoked, not when it is built.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal class RejectReasonInputEffect(
    private val state: PartProProofreadDetailState,
    private val position: Int
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.NavigateToRejectReasonInput(
            state.detail.requestId,
            state.rejectReasonEntities[position].key
        )
    }
}
