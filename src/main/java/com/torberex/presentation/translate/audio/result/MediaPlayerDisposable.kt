/*
 * DisposableEffect cleanup: when the effect leaves composition, it detaches the lifecycle observer
 * and then releases the player.
 */
package com.torberex.presentation.translate.audio.result

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class MediaPlayerDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val mediaPlayer: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // A released MediaPlayer cannot be used again.
        mediaPlayer.release()
    }
}
