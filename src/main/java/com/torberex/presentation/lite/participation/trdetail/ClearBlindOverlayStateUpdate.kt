package com.torberex.presentation.lite.participation.trdetail

/**
 * Returns the captured Loaded snapshot with isBlind set to false, ignoring the state it is applied
 * to.
 */
internal class ClearBlindOverlayStateUpdate(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState {
        return loaded.copy(isBlind = false)
    }
}
