/*
 * Gives a Compose disposable effect its cleanup step, so that leaving composition detaches the
 * lifecycle observer and frees the player that were passed in.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 컴포지션 dispose 시 호출.
 *
 *   1. 등록된 [lifecycleObserver] 제거.
 *   2. [mediaPlayer] release.
 */
internal class MediaPlayerDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val mediaPlayer: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // The observer is removed first, so no lifecycle callback can reach the player once it is
        // released.
        mediaPlayer.release()
    }
}
