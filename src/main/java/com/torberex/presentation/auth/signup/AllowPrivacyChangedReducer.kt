/*
 * Reducer that writes an AllowPrivacyChanged intent's value into isAllowPrivacyTerms and leaves
 * isAllowAllTerms and the other flags unchanged.
 */
package com.torberex.presentation.auth.signup

internal class AllowPrivacyChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isAllowPrivacyTerms = (intent as SignUpIntent.AllowPrivacyChanged).value
        )
    }
}
