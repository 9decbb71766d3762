/*
 * Acts as the result of a Compose DisposableEffect. When the effect leaves composition or its keys
 * change, dispose removes the given observer from the owner's lifecycle.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
