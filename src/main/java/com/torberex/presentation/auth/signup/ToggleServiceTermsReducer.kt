/*
 * Reducer that flips isAllowServiceTerms only and does not recompute isAllowAllTerms from the
 * individual flags.
 */
package com.torberex.presentation.auth.signup

internal object ToggleServiceTermsReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            copy(isAllowServiceTerms = !isAllowServiceTerms)
        }
    }
}
