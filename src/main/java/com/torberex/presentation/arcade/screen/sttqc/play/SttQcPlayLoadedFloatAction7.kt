/*
 * A single shared Float callback that ignores its argument and does nothing when called.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal object SttQcPlayLoadedFloatAction7 : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
