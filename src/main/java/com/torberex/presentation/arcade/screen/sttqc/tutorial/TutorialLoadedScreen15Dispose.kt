/*
 * Cleanup for a Compose disposable effect: when the effect leaves composition, it unregisters the
 * lifecycle observer and releases the MediaPlayer.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen15Dispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val mediaPlayer: MediaPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // A released MediaPlayer cannot be used again, so a new one is needed afterwards.
        mediaPlayer.release()
    }
}
