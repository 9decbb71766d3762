/*
 * Reducer that returns the Loaded snapshot it was built with, so the current state passed in is
 * thrown away.
 */
package com.torberex.presentation.lite.request.translation

internal class ShareTranslatedSentenceSecondStateUpdate(
    private val loadedState: ReqTranslationDetailState.Loaded
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState {
        return loadedState
    }
}
