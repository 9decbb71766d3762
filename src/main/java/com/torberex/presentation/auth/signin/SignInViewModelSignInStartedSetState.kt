package com.torberex.presentation.auth.signin

/**
 * 사용자가 로그인을 요청했을 때 invoke되는 람다 객체.
 */
object SignInViewModelSignInStartedSetState : Function1<SignInState, SignInState> {

    /**
     * Sets loading when the user requests sign-in; SignInFinished clears it again.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(isLoading = true)
}
