/*
 * State reducer that copies the given state with isSigningIn set, leaving every other field as it
 * was.
 */
package com.torberex.presentation.auth.selector

object SetSigningInTrueState : (SignUpSelectState) -> SignUpSelectState {
    override fun invoke(currentState: SignUpSelectState): SignUpSelectState {
        return currentState.copy(isSigningIn = true)
    }
}
