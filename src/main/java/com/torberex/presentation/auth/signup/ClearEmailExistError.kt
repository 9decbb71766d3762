/*
 * Reducer that clears the email error, leaving every other field unchanged.
 */
package com.torberex.presentation.auth.signup

object ClearEmailExistError : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(errEmail = null)
    }
}
