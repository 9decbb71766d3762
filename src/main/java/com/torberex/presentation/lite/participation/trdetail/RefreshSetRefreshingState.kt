/*
 * Reducer that ignores the incoming state and returns the captured Loaded snapshot with loading
 * set to true.
 */
package com.torberex.presentation.lite.participation.trdetail

class RefreshSetRefreshingState(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState) = loaded.copy(loading = true)
}
