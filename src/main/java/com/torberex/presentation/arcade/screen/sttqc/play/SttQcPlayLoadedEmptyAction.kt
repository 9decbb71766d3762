/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

private object SttQcPlayLoadedEmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
