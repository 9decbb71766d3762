/*
 * Reducer that writes an AllowPrivacyOptionalChanged intent's value into
 * isAllowPrivacyOptionalTerms and leaves isAllowAllTerms and the other consent flags unchanged.
 */
package com.torberex.presentation.auth.signup

internal class AllowPrivacyOptionalChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isAllowPrivacyOptionalTerms = (intent as SignUpIntent.AllowPrivacyOptionalChanged).value
        )
    }
}
