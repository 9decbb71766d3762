/*
 * Serves as the cleanup of a DisposableEffect. When the effect leaves composition, it removes the
 * observer from the owner's lifecycle and then releases the MediaPlayer, and the player cannot be
 * reused after that.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class SttQcPlayLoadedDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val mediaPlayer: MediaPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        mediaPlayer.release()
    }
}
