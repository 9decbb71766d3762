/*
 * Builds a PublishSignUpEvent effect from the isAllowEventPush flag of the state captured at
 * construction, so later state changes are not seen.
 */
package com.torberex.presentation.auth.signup

internal class PublishSignUpEventEffectProvider(private val state: SignUpState) : () -> SignUpEffect {
    override fun invoke() = SignUpEffect.PublishSignUpEvent(state.isAllowEventPush)
}
