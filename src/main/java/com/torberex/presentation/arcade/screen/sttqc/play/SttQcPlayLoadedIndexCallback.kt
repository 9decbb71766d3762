/*
 * A shared callback that ignores the index it receives.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

private object SttQcPlayLoadedIndexCallback : Function1<Int, Unit> {
    override fun invoke(index: Int) = Unit
}
