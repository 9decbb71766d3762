/*
 * Singleton reducer that sets isSignUpCompleted to true whatever its prior value was.
 */
package com.torberex.presentation.auth.signup

internal object MarkSignUpCompletedReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(isSignUpCompleted = true)
    }
}
