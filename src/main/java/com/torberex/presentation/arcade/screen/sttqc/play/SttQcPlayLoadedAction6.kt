/*
 * A single shared no-argument callback whose invocation has no effect and returns Unit.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal object SttQcPlayLoadedAction6 : () -> Unit {
    override fun invoke() = Unit
}
