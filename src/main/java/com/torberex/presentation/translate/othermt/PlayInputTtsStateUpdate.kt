/*
 * Produces a state update that clears the input speech flag.
 */
package com.torberex.presentation.translate.othermt

class PlayInputTtsStateUpdate(
    private val loadedState: OtherMtState.Loaded,
) : (OtherMtState) -> OtherMtState {
    /**
     * Copies the captured loaded state and ignores the state passed in.
     */
    override fun invoke(state: OtherMtState): OtherMtState {
        return loadedState.copy(isInputTtsPlaying = false)
    }
}
