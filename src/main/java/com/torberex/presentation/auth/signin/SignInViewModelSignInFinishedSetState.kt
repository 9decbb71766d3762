package com.torberex.presentation.auth.signin

/**
 * 로그인이 완료되었을 때 invoke되는 람다 객체
 */
object SignInViewModelSignInFinishedSetState : Function1<SignInState, SignInState> {

    /**
     * Clears loading; id, password and signTypeList are left untouched.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(isLoading = false)
}
