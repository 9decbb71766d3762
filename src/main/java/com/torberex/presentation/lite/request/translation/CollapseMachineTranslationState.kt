/*
 * Reducer that sets hasExpandMachineTranslate to false on the captured Loaded snapshot; the
 * passed-in state does not contribute.
 */
package com.torberex.presentation.lite.request.translation

internal class CollapseMachineTranslationState(
    private val loaded: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState =
        loaded.copy(hasExpandMachineTranslate = false)
}
