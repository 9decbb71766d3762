/*
 * Reducer that returns the given Loaded snapshot unchanged, so the toggled value comes from
 * whatever snapshot the caller built.
 */
package com.torberex.presentation.lite.request.translation

internal class ExpandOrCollapseMachineTranslationState(
    private val loadedState: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState = loadedState
}
