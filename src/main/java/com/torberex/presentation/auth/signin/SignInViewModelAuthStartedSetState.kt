package com.torberex.presentation.auth.signin

/**
 * 소셜 앱에 인증을 요청하기 앞서 invoke되는 람다 객체
 */
object SignInViewModelAuthStartedSetState : Function1<SignInState, SignInState> {
    /**
     * Sets loading before the social app is asked; AuthCompleted or AuthFailed clears it.
     */
    override fun invoke(it: SignInState) = it.copy(isLoading = true)
}
