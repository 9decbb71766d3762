/*
 * Replaces whatever state is current with the Loaded snapshot passed to the constructor, ignoring
 * the state given to invoke.
 */
package com.torberex.presentation.lite.request.translation

internal class ShareTranslatedSentenceFirstStateUpdate(
    private val loadedState: ReqTranslationDetailState.Loaded
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState {
        return loadedState
    }
}
