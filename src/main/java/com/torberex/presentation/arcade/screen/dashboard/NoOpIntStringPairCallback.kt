/*
 * Callback taking an Int and two Strings that ignores all three and does nothing, a single shared
 * instance.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NoOpIntStringPairCallback : Function3<Int, String, String, Unit> {
    override fun invoke(first: Int, second: String, third: String) = Unit
}
