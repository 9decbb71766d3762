package com.torberex.presentation.auth.signin

/**
 * 생성 시 전달받은 effect를 그대로 반환하는 람다 객체.
 */
class SignInViewModelSignInCheckEffect(
    private val effect: SignInEffect
) : Function0<SignInEffect> {
    /**
     * Returns the same instance on every call; nothing is created per invoke.
     */
    override fun invoke() = effect
}
