/*
 * Reducer that replaces state.password with a PasswordChanged intent's value, while other fields
 * such as email and id stay unchanged.
 */
package com.torberex.presentation.auth.signup

internal class PasswordChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(password = (intent as SignUpIntent.PasswordChanged).value)
    }
}
