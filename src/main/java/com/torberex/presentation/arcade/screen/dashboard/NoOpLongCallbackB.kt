/*
 * Long callback that discards its value, with the same shape and behaviour as the other Long no-op
 * objects.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NoOpLongCallbackB : Function1<Long, Unit> {
    override fun invoke(value: Long) = Unit
}
