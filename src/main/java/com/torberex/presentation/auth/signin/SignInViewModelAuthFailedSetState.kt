package com.torberex.presentation.auth.signin

/**
 * ViewModel.authFailed 진입 시 invoke되는 람다 객체.
 */
object SignInViewModelAuthFailedSetState : Function1<SignInState, SignInState> {
    /**
     * Auth failed, so only loading is cleared; entered id and password stay.
     */
    override fun invoke(it: SignInState) = it.copy(isLoading = false)
}
