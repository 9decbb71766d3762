/*
 * Records the duration reported by the prepared media player into the captured Success state's
 * voiceFileDuration, ignoring the passed state.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class PreparedMediaState(
    private val currentState: SttQcPlayState.Success,
    private val intent: SttQcPlayIntent.OnPreparedMediaPlayer,
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(
            voiceFileDuration = intent.duration,
        )
    }
}
