/*
 * Reducer that discards the incoming state and returns the captured Loaded snapshot unchanged.
 */
package com.torberex.presentation.lite.participation.trdetail

class RefreshKeepLoadedState(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState) = loaded
}
