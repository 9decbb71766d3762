/*
 * Parameterless callback that does nothing, a shared singleton for any parameter expecting a plain
 * () -> Unit.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NoOpUnitCallback : Function0<Unit> {
    override fun invoke() = Unit
}
