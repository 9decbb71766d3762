/*
 * Reducer for back navigation that returns the captured Loaded snapshot unchanged, whatever the
 * current state.
 */
package com.torberex.presentation.lite.request.translation

internal class NavigateToBackState(
    private val loadedState: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState = loadedState
}
