package com.torberex.presentation.auth.signin

/**
 * ViewModel.authCompleted 진입 시 invoke되는 람다 객체.
 */
object SignInViewModelAuthCompletedSetState : Function1<SignInState, SignInState> {
    /**
     * Clears the loading flag only; every other SignInState field keeps its value.
     */
    override fun invoke(it: SignInState) = it.copy(isLoading = false)
}
