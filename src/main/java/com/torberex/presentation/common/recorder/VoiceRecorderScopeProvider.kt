/*
 * Hands out the coroutine scope of the given Lifecycle, whose coroutines are cancelled when that
 * lifecycle is destroyed.
 */
package com.torberex.presentation.common.recorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

internal class VoiceRecorderScopeProvider(
    private val lifecycle: Lifecycle,
) {

    operator fun invoke(): LifecycleCoroutineScope = lifecycle.coroutineScope

}
