/*
 * State reducer that swaps in the Loaded snapshot captured at construction.
 */
package com.torberex.presentation.lite.request.translation

internal class SelectResendPointStateUpdate(
    private val loadedState: ReqTranslationDetailState.Loaded
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    /**
     * The incoming state is discarded, so any change made after construction is overwritten.
     */
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState {
        return loadedState
    }
}
