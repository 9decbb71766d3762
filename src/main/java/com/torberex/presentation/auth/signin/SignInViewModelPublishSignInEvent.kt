package com.torberex.presentation.auth.signin

/**
 * 로그인 성공 이벤트 발행 효과를 생성한다.
 */
object SignInViewModelPublishSignInEvent : Function0<SignInEffect> {
    /**
     * Emits PublishSignInEvent, a separate effect from the SignInSuccess set by
     * SignInViewModelSignInComplete.
     */
    override fun invoke() = SignInEffect.PublishSignInEvent
}
