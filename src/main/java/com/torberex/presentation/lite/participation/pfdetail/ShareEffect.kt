/*
 * Wraps the given message in a Share effect, built anew on each call.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal class ShareEffect(
    private val message: String
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.Share(message)
    }
}
