/*
 * Reducer that sets the all-terms flag and each individual consent flag (service, privacy,
 * optional privacy, age and event push) to the one value carried by an AllowAllChanged intent.
 */
package com.torberex.presentation.auth.signup

internal class AllowAllChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        // Any intent other than AllowAllChanged fails the cast with a ClassCastException when
        // invoke runs, not when the reducer is built.
        return state.copy(
            isAllowAllTerms = (intent as SignUpIntent.AllowAllChanged).value,
            isAllowServiceTerms = (intent as SignUpIntent.AllowAllChanged).value,
            isAllowPrivacyTerms = (intent as SignUpIntent.AllowAllChanged).value,
            isAllowPrivacyOptionalTerms = (intent as SignUpIntent.AllowAllChanged).value,
            isAllowAgeTerms = (intent as SignUpIntent.AllowAllChanged).value,
            isAllowEventPush = (intent as SignUpIntent.AllowAllChanged).value
        )
    }
}
