/*
 * Singleton provider that always returns the NavigateSignIn effect and takes no input.
 */
package com.torberex.presentation.auth.signup

internal object NavigateSignInEffectProvider : () -> SignUpEffect {
    override fun invoke() = SignUpEffect.NavigateSignIn
}
