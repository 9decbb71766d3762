/*
 * A shared callback that ignores the playing flag it receives and does nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

private object SttQcPlayLoadedBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(isMediaPlaying: Boolean) = Unit
}
