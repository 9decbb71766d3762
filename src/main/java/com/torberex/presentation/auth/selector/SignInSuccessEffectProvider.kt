/*
 * Singleton function that always yields the sign-in success effect.
 */
package com.torberex.presentation.auth.selector

object SignInSuccessEffectProvider : () -> SignUpSelectEffect {
    override fun invoke(): SignUpSelectEffect = SignUpSelectEffect.SignInSuccess
}
