/*
 * Builds a navigation effect to reject-reason input from the loaded detail's request id and the
 * key of the reason at the given position.
 */
package com.torberex.presentation.pro.participation.trdetail

class RejectReasonInputEffect(
    private val loaded: PartProTranslationDetailState.Loaded,
    private val position: Int,
) : () -> PartProTranslationDetailEffect {

    /**
     * The position must index rejectReasonEntities; an out-of-range value throws here, on
     * invocation, not at construction.
     */
    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.NavigateToRejectReasonInput(
            loaded.detail.requestId,
            loaded.rejectReasonEntities[position].key,
        )
    }
}
