/*
 * A single shared Float callback whose argument is discarded and whose invocation has no effect.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal object SttQcPlayLoadedFloatAction8 : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
