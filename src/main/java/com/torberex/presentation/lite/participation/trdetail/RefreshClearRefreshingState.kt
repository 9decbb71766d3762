/*
 * Reducer that ignores the incoming state and returns the captured Loaded snapshot with loading
 * cleared.
 */
package com.torberex.presentation.lite.participation.trdetail

class RefreshClearRefreshingState(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState) = loaded.copy(loading = false)
}
