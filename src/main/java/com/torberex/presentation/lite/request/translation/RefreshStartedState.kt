/*
 * Reducer that marks a refresh in progress by setting loading true on the captured snapshot.
 */
package com.torberex.presentation.lite.request.translation

internal class RefreshStartedState(
    private val loaded: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState =
        loaded.copy(loading = true)
}
