/*
 * Replaces any state, whatever its kind, with the Loading state.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal data object SetLoadingState : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState = SttQcPlayState.Loading
}
