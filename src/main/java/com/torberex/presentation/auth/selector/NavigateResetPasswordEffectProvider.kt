/*
 * Singleton function that always yields the reset-password navigation effect.
 */
package com.torberex.presentation.auth.selector

object NavigateResetPasswordEffectProvider : () -> SignUpSelectEffect {
    override fun invoke(): SignUpSelectEffect = SignUpSelectEffect.NavigateResetPassword
}
