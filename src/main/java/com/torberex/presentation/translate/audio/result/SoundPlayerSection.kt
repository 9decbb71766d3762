package com.torberex.presentation.translate.audio.result

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.translate.audio.result.component.AudioTrSoundPlayer

/**
 * Play and pause control for the Success state. isMediaPlaying is shared with the position
 * updater, whose loop ends when this flag turns false, and with the screen's effect that gives up
 * audio focus then.
 */
internal class SoundPlayerSection(
    private val state: AudioTranslationResultState.Success,
    private val uiAction: (AudioTranslationResultIntent) -> Unit,
    private val isMediaPlaying: MutableState<Boolean>,
    private val audioManager: AudioManager,
    private val focusRequest: AudioFocusRequest,
    private val mediaPlayer: MediaPlayer,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AudioTrSoundPlayer(
            modifier = Modifier.padding(horizontal = 16.dp),
            currentPlayTime = state.currentPlayTime,
            isMediaPlaying = isMediaPlaying.value,
            onClickPlay = {
                if (isMediaPlaying.value) {
                    // Pausing keeps the current position, so the next start resumes from that
                    // point.
                    mediaPlayer.pause()
                } else {
                    audioManager.requestAudioFocus(focusRequest)
                    mediaPlayer.start()
                }
                isMediaPlaying.value = isMediaPlaying.value.not()
            },
            uiAction = uiAction
        )
    }
}
