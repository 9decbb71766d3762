/*
 * Wraps an already built PlayTts effect and returns that same instance on every call.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class PlayTtsEffect(
    private val effect: PartProofreadDetailEffect.PlayTts
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return effect
    }
}
