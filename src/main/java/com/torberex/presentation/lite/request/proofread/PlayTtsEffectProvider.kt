/*
 * Supplier that returns the captured PlayTts effect unchanged on each call.
 */
package com.torberex.presentation.lite.request.proofread

internal class PlayTtsEffectProvider(private val effect: ReqProofreadDetailEffect.PlayTts) : () -> ReqProofreadDetailEffect {
    override fun invoke() = effect
}
