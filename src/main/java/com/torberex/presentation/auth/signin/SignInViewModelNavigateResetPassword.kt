package com.torberex.presentation.auth.signin

/**
 * Yields the same effect as SignInViewModelForgotPasswordNavigate: NavigateResetPassword.
 */
object SignInViewModelNavigateResetPassword : Function0<SignInEffect> {

    // create effect for navigating to reset password
    override fun invoke() = SignInEffect.NavigateResetPassword
}
