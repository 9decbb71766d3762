/*
 * Copies the player's position into a float state every 100 ms while the playing flag stays true,
 * and returns once it turns false.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 재생 중에는 100ms 마다 진행률(currentPosition) 갱신.
 */
internal class PlaybackPositionPoller(
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>,
    private val currentPosition: MutableFloatState,
) {
    suspend operator fun invoke() {
        // The flag is checked again only after each delay, so the loop can run up to 100 ms past a
        // stop.
        while (isMediaPlaying.value) {
            currentPosition.floatValue = mediaPlayer.currentPosition.toFloat()
            delay(100)
        }
    }
}
