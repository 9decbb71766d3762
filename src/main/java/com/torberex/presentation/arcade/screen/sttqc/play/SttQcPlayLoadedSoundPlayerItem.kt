/*
 * Renders one lazy-list row with the SoundPlayer control and wires its play button to toggle the
 * shared MediaPlayer between paused and playing.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torberex.presentation.arcade.screen.sttqc.common.SoundPlayer

@Composable
private fun LazyItemScope.SttQcPlayLoadedSoundPlayerItem(
    currentPosition: Float,
    fileDuration: Float,
    isMediaPlaying: MutableState<Boolean>,
    audioManager: AudioManager,
    focusRequest: AudioFocusRequest,
    mediaPlayer: MediaPlayer,
    onClickSoundPlayer: () -> Unit
) {
    // Audio focus is requested on every click, whether that click pauses or starts playback.
    SoundPlayer(
        currentPosition = currentPosition,
        duration = fileDuration,
        isMediaPlaying = isMediaPlaying.value,
        onClickPlay = {
            audioManager.requestAudioFocus(focusRequest)
            if (isMediaPlaying.value) {
                // The shared isMediaPlaying flag sets the direction: when it reads true the click
                // pauses, otherwise it starts. The flag is then flipped and onClickSoundPlayer
                // runs on every click.
                mediaPlayer.pause()
            } else {
                mediaPlayer.start()
            }
            isMediaPlaying.value = !isMediaPlaying.value
            onClickSoundPlayer.invoke()
        }
    )
}
