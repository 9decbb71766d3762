/*
 * Produces the SignInSuccess effect, which SignInViewModelSignInComplete hands to setEffect.
 */
package com.torberex.presentation.auth.signin

object SignInViewModelSignInSuccess : Function0<SignInEffect> {
    override fun invoke() = SignInEffect.SignInSuccess
}
