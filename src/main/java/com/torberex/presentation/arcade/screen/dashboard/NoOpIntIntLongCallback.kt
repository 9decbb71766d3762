/*
 * Callback taking two Ints and a Long that ignores its arguments, a shared singleton usable
 * wherever that shape is required.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NoOpIntIntLongCallback : Function3<Int, Int, Long, Unit> {
    override fun invoke(first: Int, second: Int, third: Long) = Unit
}
