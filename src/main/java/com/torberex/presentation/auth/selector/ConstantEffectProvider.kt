/*
 * Returns the effect it was built with on every call, as a no-argument function.
 */
package com.torberex.presentation.auth.selector

class ConstantEffectProvider(
    private val effect: SignUpSelectEffect
) : () -> SignUpSelectEffect {

    override fun invoke(): SignUpSelectEffect {
        return effect
    }
}
