package com.torberex.presentation.auth.signin

import com.torberex.presentation.auth.SignType

/**
 * SignInViewModel.signIn 함수에 전달되는 람다 객체.
 * 소셜 로그인 요청이 404 오류로 실패했을 때 invoke되어 회원가입 화면 진입 효과를 설정하는 콜백함수
 */
class SignInViewModelAuthCompletedSignInCallback(
    private val viewModel: SignInViewModel,
    private val signType: SignType,
    private val paramsForSignUp: Map<String, String>,
    private val email: String
) : Function0<Unit> {
    /**
     * The effect is built only when this runs, using the signType, params and email captured at
     * construction.
     */
    override fun invoke() {
        viewModel.setEffect(
            SignInViewModelAuthCompletedNavigateSignUp(signType, paramsForSignUp, email)
        )
    }
}
