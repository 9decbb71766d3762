package com.torberex.presentation.auth.signin

/**
 * 로그인이 요청되었을 때 invoke되는 람다 객체
 */
object SignInViewModelSignInCheckStartedSetState : Function1<SignInState, SignInState> {
    /**
     * Sets loading at the start of the sign-in check; SignInCheckFinished clears it.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(isLoading = true)
}
