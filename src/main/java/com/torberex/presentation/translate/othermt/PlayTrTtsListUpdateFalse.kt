/*
 * Produces a state update that swaps in a new result list and clears the input speech flag.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.translate.model.MtResultUiModel

class PlayTrTtsListUpdateFalse(
    private val loadedState: OtherMtState.Loaded,
    private val updatedOtherMtList: List<MtResultUiModel>,
) : (OtherMtState) -> OtherMtState {
    /**
     * The result is built from the captured loaded state, not the passed-in state, and matches
     * what PlayTrTtsListUpdate returns.
     */
    override fun invoke(state: OtherMtState): OtherMtState {
        return loadedState.copy(
            otherMtList = updatedOtherMtList,
            isInputTtsPlaying = false
        )
    }
}
