/*
 * Singleton reducer that only clears isSignUpCompleted and keeps the entered fields and consent
 * flags as they were.
 */
package com.torberex.presentation.auth.signup

internal object ResetStateAfterSignUpReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isSignUpCompleted = false
        )
    }
}
