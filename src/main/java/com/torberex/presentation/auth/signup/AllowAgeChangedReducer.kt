/*
 * Reducer that copies the boolean from an AllowAgeChanged intent into isAllowAgeTerms and leaves
 * every other state field unchanged.
 */
package com.torberex.presentation.auth.signup

internal class AllowAgeChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isAllowAgeTerms = (intent as SignUpIntent.AllowAgeChanged).value
        )
    }
}
