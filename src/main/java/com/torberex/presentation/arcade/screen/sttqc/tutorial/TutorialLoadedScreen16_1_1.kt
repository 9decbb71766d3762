/*
 * Draws a SoundPlayer inside a lazy list item and wires its play button to a shared MediaPlayer.
 * Position and duration are fixed when the object is built, while the playing flag comes from
 * shared state, so the button always shows the current status. Each click requests audio focus,
 * then uses the old flag to choose the action: true pauses, false starts. It then flips the flag
 * and notifies the caller.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torberex.presentation.arcade.screen.sttqc.common.SoundPlayer

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_1(
    private val currentPosition: Float,
    private val fileDuration: Float,
    private val isMediaPlaying: MutableState<Boolean>,
    private val audioManager: AudioManager,
    private val focusRequest: AudioFocusRequest,
    private val mediaPlayer: MediaPlayer,
    private val onClickSoundPlayer: () -> Unit
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        SoundPlayer(currentPosition = currentPosition, duration = fileDuration, isMediaPlaying = isMediaPlaying.value, onClickPlay = {
            audioManager.requestAudioFocus(focusRequest)
            if (isMediaPlaying.value) mediaPlayer.pause() else mediaPlayer.start()
            isMediaPlaying.value = !isMediaPlaying.value // track changed status
            onClickSoundPlayer()
        })
    }
}
