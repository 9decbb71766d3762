/*
 * Reducer that flips isAllowPrivacyTerms only and does not recompute isAllowAllTerms from the
 * individual flags.
 */
package com.torberex.presentation.auth.signup

internal object TogglePrivacyTermsReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            copy(isAllowPrivacyTerms = !isAllowPrivacyTerms)
        }
    }
}
