package com.torberex.presentation.auth.signin

/**
 * DialogButtonClicked Callback 함수.
 * 비밀번호 찾기 AlertDialog의 positive 버튼 클릭 시 invoke되어 비밀번호 재설정 화면 진입 효과를 설정한다.
 */
class SignInViewModelForgotPasswordCallback(
    private val viewModel: SignInViewModel
) : Function0<Unit> {
    /**
     * Runs on click, so the effect is set then, not when the dialog is built.
     */
    override fun invoke() {
        viewModel.setEffect(SignInViewModelForgotPasswordNavigate)
    }
}
