/*
 * A single shared no-argument callback that performs no action and returns Unit.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal object SttQcPlayLoadedAction9 : () -> Unit {
    override fun invoke() = Unit
}
