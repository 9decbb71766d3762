package com.torberex.presentation.auth.signin

/**
 * 로그인 완료 이후 invoke되는 람다 객체
 */
object SignInViewModelSignInCheckFinishedSetState : Function1<SignInState, SignInState> {
    /**
     * Clears the loading set by SignInCheckStarted; other state fields are kept.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(isLoading = false)
}
