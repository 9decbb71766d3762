/*
 * Undoes a lifecycle-observer registration and frees a MediaPlayer when its owning
 * DisposableEffect leaves composition or restarts.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("ClassName")
class `RecordDoneSpeakingBottombarDisposable`(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val mediaPlayer: MediaPlayer,
    private val isMediaPlaying: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // The flag is cleared before release, so a loop polling it, such as trackPlaybackPosition,
        // exits on its next check instead of reading the released player.
        isMediaPlaying.value = false
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        mediaPlayer.release()
    }
}
