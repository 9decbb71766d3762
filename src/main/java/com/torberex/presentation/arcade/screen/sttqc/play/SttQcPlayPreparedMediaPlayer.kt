/*
 * Passes the Float duration it receives to the view model as an OnPreparedMediaPlayer intent.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayPreparedMediaPlayer(
    private val viewModel: SttQcPlayViewModel,
) : (Float) -> Unit {
    override fun invoke(duration: Float) =
        viewModel.dispatch(SttQcPlayIntent.OnPreparedMediaPlayer(duration))
}
