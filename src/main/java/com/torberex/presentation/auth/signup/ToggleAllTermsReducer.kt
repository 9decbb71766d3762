/*
 * Reducer that inverts the all-terms flag and forces each individual consent flag to that new
 * value.
 */
package com.torberex.presentation.auth.signup

internal object ToggleAllTermsReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            // Every argument reads the old isAllowAllTerms, so all=false with service=true gives
            // all six flags true.
            copy(
                isAllowAllTerms = !isAllowAllTerms,
                isAllowServiceTerms = !isAllowAllTerms,
                isAllowPrivacyTerms = !isAllowAllTerms,
                isAllowPrivacyOptionalTerms = !isAllowAllTerms,
                isAllowAgeTerms = !isAllowAllTerms,
                isAllowEventPush = !isAllowAllTerms
            )
        }
    }
}
