/*
 * Sets isFlagDialogVisible to true on the captured Success state; this reducer never sets it back
 * to false.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class ToggleFlagState(
    private val currentState: SttQcPlayState.Success
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(isFlagDialogVisible = true)
    }
}
