/*
 * Reducer that turns on the loading flag, leaving every other field unchanged.
 */
package com.torberex.presentation.auth.signup

object ShowProgressState : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(isLoading = true)
    }
}
