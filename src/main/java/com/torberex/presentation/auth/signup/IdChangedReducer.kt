/*
 * Reducer that replaces state.id with the text from an IdChanged intent, with no validation at
 * this step.
 */
package com.torberex.presentation.auth.signup

internal class IdChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(id = (intent as SignUpIntent.IdChanged).value)
    }
}
