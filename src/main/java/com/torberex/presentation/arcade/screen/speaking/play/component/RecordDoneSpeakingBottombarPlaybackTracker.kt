/*
 * Copies a MediaPlayer's position in milliseconds into float state every 100 ms while the playing
 * flag is true, and clearing the flag ends the loop at its next check.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Track playback position
 */
private suspend fun trackPlaybackPosition(
    mediaPlayer: MediaPlayer,
    isMediaPlaying: MutableState<Boolean>,
    currentPosition: MutableFloatState
) {
    while (isMediaPlaying.value) {
        currentPosition.floatValue = mediaPlayer.currentPosition.toFloat()
        delay(100)
    }
}
