/*
 * Returns a copy of the captured Success state with only the play position replaced; the incoming
 * state argument is never read.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class ChangePositionState(
    private val currentState: SttQcPlayState.Success,
    private val intent: SttQcPlayIntent.OnChangeCurrentPosition
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        // Copies the intent's position value into currentPlayPosition unchanged.
        return currentState.copy(
            currentPlayPosition = intent.currentPosition
        )
    }
}
