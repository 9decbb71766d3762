package com.torberex.presentation.arcade.screen.sttqc.edit

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

/**
 * 재생/일시정지 버튼 클릭 핸들러.
 *
 * @param mediaPlayer 재생기 — 재생/일시정지 토글.
 */
internal class PlayPauseToggle(
    private val audioManager: AudioManager,
    private val focusRequest: AudioFocusRequest,
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>,
) {
    operator fun invoke() {
        // Focus is requested before start, whatever the request returns; the screen's effect on the
        // play state gives it up on pause.
        if (isMediaPlaying.value) {
            mediaPlayer.pause()
        } else {
            audioManager.requestAudioFocus(focusRequest)
            mediaPlayer.start()
        }
        // The flag flips after the player call, so it always matches the new play state.
        isMediaPlaying.value = !isMediaPlaying.value
    }
}
