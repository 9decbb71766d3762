/*
 * Wraps the captured message in a new Share effect on each call.
 */
package com.torberex.presentation.lite.request.proofread

internal class ShareProofreadSentenceEffectProvider(private val message: String) : () -> ReqProofreadDetailEffect {
    override fun invoke() = ReqProofreadDetailEffect.Share(message)
}
