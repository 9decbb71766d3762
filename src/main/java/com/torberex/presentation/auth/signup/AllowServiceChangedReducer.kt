/*
 * Reducer that writes an AllowServiceChanged intent's value into isAllowServiceTerms and leaves
 * isAllowAllTerms and the other flags unchanged.
 */
package com.torberex.presentation.auth.signup

internal class AllowServiceChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isAllowServiceTerms = (intent as SignUpIntent.AllowServiceChanged).value
        )
    }
}
