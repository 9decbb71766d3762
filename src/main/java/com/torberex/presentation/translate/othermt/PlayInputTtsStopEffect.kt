/*
 * Supplies the effect that asks for speech playback to stop.
 */
package com.torberex.presentation.translate.othermt

object PlayInputTtsStopEffect : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.StopTts
}
