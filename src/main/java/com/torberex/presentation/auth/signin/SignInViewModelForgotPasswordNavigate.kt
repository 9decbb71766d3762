package com.torberex.presentation.auth.signin

/**
 * SignInViewModelForgotPasswordCallback로 걸려온 콜백 함수
 * 비밀번호 재설정 화면 진입 함수
 */
object SignInViewModelForgotPasswordNavigate : Function0<SignInEffect> {

    /**
     * Reached from the forgot-password dialog's positive button through
     * SignInViewModelForgotPasswordCallback.
     */
    override fun invoke() = SignInEffect.NavigateResetPassword
}
