/*
 * Reducer that resets the ID error to null, leaving other fields unchanged.
 */
package com.torberex.presentation.auth.signup

object ClearIdExistError : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            errId = null
        )
    }
}
