/*
 * Builds a state reducer that flips isInputRomanizeClicked on the captured Loaded state, ignoring
 * the state passed in.
 */
package com.torberex.presentation.translate.othermt

class ToggleInputRomanizeState(
    private val loaded: OtherMtState.Loaded,
) : (OtherMtState) -> OtherMtState {
    override fun invoke(state: OtherMtState) = loaded.copy(
        isInputRomanizeClicked = !loaded.isInputRomanizeClicked,
    )
}
