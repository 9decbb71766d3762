/*
 * Returns the constructor's Loaded snapshot as the new state, whatever the current state is when
 * invoked.
 */
package com.torberex.presentation.lite.request.translation

internal class ShowCommentInputStateUpdate(
    private val loadedState: ReqTranslationDetailState.Loaded
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState {
        return loadedState
    }
}
