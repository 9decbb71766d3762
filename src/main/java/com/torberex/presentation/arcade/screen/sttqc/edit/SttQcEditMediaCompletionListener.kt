/*
 * When playback ends, sets the shared playing flag to false and rewinds both the player and the
 * exposed position to zero, so the next play starts from the beginning.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class SttQcEditMediaCompletionListener(
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>,
    private val currentPosition: MutableFloatState
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        isMediaPlaying.value = false
        mediaPlayer.seekTo(0)
        currentPosition.floatValue = 0f
    }
}
