/*
 * Produces a state update that swaps in a new result list and marks input speech as playing.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.translate.model.MtResultUiModel

class PlayInputTtsListUpdate(
    private val loadedState: OtherMtState.Loaded,
    private val updatedOtherMtList: List<MtResultUiModel>,
) : (OtherMtState) -> OtherMtState {
    /**
     * The incoming state is ignored and the result is copied from the captured loaded state, so
     * changes made to state after capture are not carried over.
     */
    override fun invoke(state: OtherMtState): OtherMtState {
        return loadedState.copy(
            otherMtList = updatedOtherMtList,
            isInputTtsPlaying = true
        )
    }
}
