/*
 * Acts as a state reducer that marks playback as done on a captured Success snapshot.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayPlayDoneState(
    private val currentStateIf: SttQcPlayState.Success,
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        // The incoming state is ignored, and the result is a copy of the snapshot with
        // hasPlayedDone set.
        return currentStateIf.copy(
            voiceFileDuration = currentStateIf.voiceFileDuration,
            hasPlayedDone = true,
        )
    }
}
