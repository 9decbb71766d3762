package com.torberex.presentation.auth.signin

/**
 * Stateless singleton, so one instance serves every navigation to sign-up selection.
 */
object SignInViewModelNavigateSignUpSelect : Function0<SignInEffect> {

    // create effect for navigating to sign up selection
    override fun invoke() = SignInEffect.NavigateSignUpSelect
}
