/*
 * Singleton reducer that sets isSignUpCompleted to false and copies every other field unchanged.
 */
package com.torberex.presentation.auth.signup

internal object ResetStateReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isSignUpCompleted = false
        )
    }
}
