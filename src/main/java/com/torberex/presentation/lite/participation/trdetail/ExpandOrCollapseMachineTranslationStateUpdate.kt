package com.torberex.presentation.lite.participation.trdetail

/**
 * Returns the captured Loaded snapshot as is, replacing whatever state it is applied to; no field
 * is altered.
 */
internal class ExpandOrCollapseMachineTranslationStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded
    }
}
