/*
 * Reducer ending a refresh by copying the captured snapshot with loading false, the counterpart of
 * RefreshStartedState.
 */
package com.torberex.presentation.lite.request.translation

internal class RefreshFinishedState(
    private val loaded: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState =
        loaded.copy(loading = false)
}
