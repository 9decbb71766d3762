/*
 * A suspend function object that reads a MediaPlayer's playback position every 100 ms and passes
 * it as a Float to a callback, for as long as the shared playing flag stays true.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen14_1(
    private val onChangeCurrentPosition: (Float) -> Unit,
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The flag is read again on each pass, so clearing it elsewhere ends the loop after at
        // most one more delay.
        while (isMediaPlaying.value) {
            onChangeCurrentPosition(mediaPlayer.currentPosition.toFloat())
            delay(100L)
        }
    }
}
