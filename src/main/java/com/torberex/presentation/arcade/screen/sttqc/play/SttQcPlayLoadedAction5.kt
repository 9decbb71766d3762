/*
 * A single shared no-argument callback that does nothing and returns Unit when invoked.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal object SttQcPlayLoadedAction5 : () -> Unit {
    override fun invoke() = Unit
}
