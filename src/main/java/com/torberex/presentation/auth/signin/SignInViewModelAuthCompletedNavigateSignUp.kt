package com.torberex.presentation.auth.signin

import com.torberex.presentation.auth.SignType

/**
 * callback으로 인해 invoke되는 람다 객체.
 * 소셜 로그인이 완료된 후 최초 로그인하는 사용자의 회원가입 화면 진입 동작을 생성
 */
class SignInViewModelAuthCompletedNavigateSignUp(
    private val signType: SignType,
    private val paramsForSignUp: Map<String, String>,
    private val email: String
) : Function0<SignInEffect> {
    /**
     * The email becomes the sign-up id, and paramsForSignUp is passed on as paramsMap.
     */
    override fun invoke() = SignInEffect.NavigateSignUpBySns(
        signType = signType,
        paramsMap = paramsForSignUp,
        id = email
    )
}
