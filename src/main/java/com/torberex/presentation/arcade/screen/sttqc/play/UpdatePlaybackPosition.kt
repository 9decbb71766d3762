/*
 * Reports the player's position in milliseconds, as a Float, about every 100 ms. It returns once
 * isMediaPlaying reads false, and the flag is checked only before each report.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun updatePlaybackPosition(
    isMediaPlaying: MutableState<Boolean>,
    mediaPlayer: MediaPlayer,
    onChangeCurrentPosition: (Float) -> Unit
) {
    while (isMediaPlaying.value) {
        onChangeCurrentPosition(mediaPlayer.currentPosition.toFloat())
        delay(100)
    }
}
