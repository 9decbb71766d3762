/*
 * Adapts TranslateInput.addObserver into a one-argument function: invoke passes each SpeechPlayer
 * through forwardAddObserver to the receiver.
 */
package com.torberex.app.ui.translate

import com.torberex.app.media.SpeechPlayer

internal class AddObserverFunction(private val receiver: TranslateInput):
    Function1<SpeechPlayer, Unit> {
    override fun invoke(p1: SpeechPlayer) {
        forwardAddObserver(p1)
    }
    public fun forwardAddObserver(p0: SpeechPlayer) = receiver.addObserver(p0)
}
