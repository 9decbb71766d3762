/*
 * Singleton function that always yields the email sign-up navigation effect.
 */
package com.torberex.presentation.auth.selector

object NavigateSignUpByEmailEffectProvider : () -> SignUpSelectEffect {
    override fun invoke(): SignUpSelectEffect = SignUpSelectEffect.NavigateSignUpByEmail
}
