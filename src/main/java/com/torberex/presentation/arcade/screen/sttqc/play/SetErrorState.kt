/*
 * Replaces any state, whatever its kind, with the Error state.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal data object SetErrorState : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState = SttQcPlayState.Error
}
