/*
 * While isMediaPlaying stays true, it reports the player position to uiAction as
 * OnChangeCurrentPosition every 10 ms.
 */
package com.torberex.presentation.translate.audio.result

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PlaybackPositionUpdater(
    private val uiAction: (AudioTranslationResultIntent) -> Unit,
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>,
) {
    suspend fun run() {
        // The loop ends once the shared flag turns false.
        while (isMediaPlaying.value) {
            uiAction(AudioTranslationResultIntent.OnChangeCurrentPosition(mediaPlayer.currentPosition.toFloat()))
            // A suspend point, so cancelling the calling coroutine also stops the loop.
            delay(10)
        }
    }
}
