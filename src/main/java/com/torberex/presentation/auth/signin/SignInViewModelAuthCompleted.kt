/*
 * Finishes a social-app authentication. It clears the loading flag and then signs in with the
 * given parameters. It passes a callback that, if invoked, sets an effect that navigates to social
 * sign-up, using email as the id.
 */
package com.torberex.presentation.auth.signin

import com.torberex.presentation.auth.SignType

/**
 * 소셜 앱을 활용한 인증이 종료되었을 때 invoke되는 인라인 함수
 */
internal suspend inline fun SignInViewModel.authCompleted(
    paramsForSignIn: Map<String, String>,
    signType: SignType,
    paramsForSignUp: Map<String, String>,
    email: String
) {
    setState(SignInViewModelAuthCompletedSetState)
    signIn(
        sns = true,
        paramsMap = paramsForSignIn,
        signInError = SignInViewModelAuthCompletedSignInCallback(
            viewModel = this,
            signType = signType,
            paramsForSignUp = paramsForSignUp,
            email = email
        )
    )
}
