/*
 * Adapts a lifecycle observer to a Compose DisposableEffectResult, so cleaning up the effect
 * unregisters the observer from its owner.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Compose calls this when the effect leaves composition or its keys change.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
