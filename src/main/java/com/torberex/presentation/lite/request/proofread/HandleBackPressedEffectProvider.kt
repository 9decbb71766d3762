/*
 * Supplier that returns the same captured effect on every call.
 */
package com.torberex.presentation.lite.request.proofread

internal class HandleBackPressedEffectProvider(private val effect: ReqProofreadDetailEffect) : () -> ReqProofreadDetailEffect {
    override fun invoke() = effect
}
