/*
 * Wraps a prebuilt SignUpEffect and returns that same instance on every call.
 */
package com.torberex.presentation.auth.signup

internal class NavigateEffectProvider(private val effect: SignUpEffect) : () -> SignUpEffect {
    override fun invoke() = effect
}
