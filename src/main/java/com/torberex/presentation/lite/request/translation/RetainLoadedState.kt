/*
 * Reducer that replaces whatever state is current with the captured Loaded snapshot, unchanged.
 */
package com.torberex.presentation.lite.request.translation

internal class RetainLoadedState(
    private val loadedState: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState = loadedState
}
