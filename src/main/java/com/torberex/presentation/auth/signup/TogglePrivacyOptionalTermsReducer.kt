/*
 * Reducer that flips isAllowPrivacyOptionalTerms only and leaves isAllowAllTerms unchanged even
 * when the flags no longer all match.
 */
package com.torberex.presentation.auth.signup

internal object TogglePrivacyOptionalTermsReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            copy(isAllowPrivacyOptionalTerms = !isAllowPrivacyOptionalTerms)
        }
    }
}
