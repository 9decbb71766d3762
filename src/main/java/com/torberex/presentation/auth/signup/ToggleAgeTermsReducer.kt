/*
 * Reducer that flips isAllowAgeTerms, with run letting both copy and the flag refer to the given
 * state.
 */
package com.torberex.presentation.auth.signup

internal object ToggleAgeTermsReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            copy(isAllowAgeTerms = !isAllowAgeTerms)
        }
    }
}
